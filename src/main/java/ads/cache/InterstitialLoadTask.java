/*
 * Runnable that starts an interstitial load when run, with a listener that reads the provider,
 * loader and request back from this task to record the loaded ad.
 */
package ads.cache;

import adloader.InterstitialAdLoader;

import adrequest.AdRequestInfo;

public class InterstitialLoadTask implements Runnable {

	public final CachedAdProvider provider;
	public final InterstitialAdLoader loader;
	public final AdRequestInfo request;

	public InterstitialLoadTask(CachedAdProvider provider,
								InterstitialAdLoader loader,
								AdRequestInfo request) {
		this.provider = provider;
		this.loader = loader;
		this.request = request;
	}

	@Override
	public void run() {
		loader.load(new InterstitialLoadListener(this));
	}
}
