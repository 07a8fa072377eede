/*
 * Runnable that, when run, starts a banner load with a listener pointing back to this task, so the
 * listener can reach the provider, loader and request.
 */
package ads.cache;

import adloader.BannerAdLoader;

import adrequest.AdRequestInfo;

public class BannerLoadTask implements Runnable {

	public final CachedAdProvider provider;
	public final BannerAdLoader loader;
	public final AdRequestInfo request;

	public BannerLoadTask(CachedAdProvider provider,
						  BannerAdLoader loader,
						  AdRequestInfo request) {
		this.provider = provider;
		this.loader = loader;
		this.request = request;
	}

	@Override
	public void run() {
		loader.load(new BannerLoadListener(this));
	}
}
