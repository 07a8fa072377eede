// Stand-in for the ad SDK that loads ads.cache: the base of an adapter that it loads.
package adapter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import adrequest.AdRequestInfo;
import adsource.AdSourceRegistry;

public abstract class BaseAdapter {
    public final AdEnvironment environment;
    public AdSourceRegistry registry;
    public final Map<String, Object> loadedAds = new HashMap<>();

    public BaseAdapter(AdEnvironment environment) {
        this.environment = environment;
    }

    public abstract void loadBanner(Context context, AdRequestInfo request, BannerCallback callback);

    public abstract void loadInterstitial(Context context, AdRequestInfo request, InterstitialCallback callback);
}
