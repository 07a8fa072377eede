/*
 * Stores the interstitial loader in the provider's loadedAds map under the request's placement id
 * after the ad loads.
 */
package ads.cache;

import adrequest.AdLoadListener;

public class InterstitialLoadListener implements AdLoadListener {

	public final InterstitialLoadTask task;

	public InterstitialLoadListener(InterstitialLoadTask task) {
		this.task = task;
	}

	@Override
	public void onAdLoaded() {
		task.provider.loadedAds.put(task.request.placementId, task.loader);
	}
}
