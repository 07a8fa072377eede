/*
 * Loads banner and interstitial ads by placement id from a map of ad sources held in cache, which
 * is also handed to an AdSourceRegistry. Each load builds a loader around the source, request,
 * environment and caller's callback. It then posts a task to the main thread, whose listener
 * stores the loader in loadedAds once loading succeeds.
 */
package ads.cache;

import android.content.Context;

import java.util.HashMap;

import adapter.AdEnvironment;
import adapter.BannerCallback;
import adapter.BaseAdapter;
import adapter.InterstitialCallback;

import adloader.BannerAdLoader;
import adloader.InterstitialAdLoader;

import adrequest.AdRequestInfo;

import adsource.AdSource;
import adsource.AdSourceRegistry;

import threading.MainThreadExecutor;

public class CachedAdProvider extends BaseAdapter {

	public HashMap<String, AdSource> cache;

	public CachedAdProvider(AdEnvironment environment) {
		super(environment);
		cache = new HashMap<>(3);
		// The registry and this provider use the same map object, so sources the registry holds
		// are what the lookups below find.
		registry = new AdSourceRegistry(cache);
	}

	@Override
	public void loadBanner(Context context, AdRequestInfo request, BannerCallback callback) {
		// A placement id with no entry gives a null source, which is passed to the loader
		// unchanged.
		AdSource source = cache.get(request.placementId);
		BannerAdLoader loader = new BannerAdLoader(context,
				source,
				request,
				environment,
				callback);
		MainThreadExecutor.execute(new BannerLoadTask(this, loader, request));
	}

	@Override
	public void loadInterstitial(Context context, AdRequestInfo request, InterstitialCallback callback) {
		AdSource source = cache.get(request.placementId);
		InterstitialAdLoader loader = new InterstitialAdLoader(context,
				source,
				request,
				environment,
				callback);
		MainThreadExecutor.execute(new InterstitialLoadTask(this, loader, request));
	}
}
