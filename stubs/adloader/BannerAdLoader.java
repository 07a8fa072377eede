// Stand-in for the ad SDK that loads ads.cache: loads a banner.
package adloader;

import android.content.Context;

import adapter.AdEnvironment;
import adapter.BannerCallback;
import adrequest.AdRequestInfo;
import adsource.AdSource;

public class BannerAdLoader extends AdLoader {

    public BannerAdLoader(Context context, AdSource source, AdRequestInfo request, AdEnvironment environment, BannerCallback callback) {
        super(context, source, request, environment, callback);
    }
}
