// Stand-in for the ad SDK that loads ads.cache: loads an interstitial.
package adloader;

import android.content.Context;

import adapter.AdEnvironment;
import adapter.InterstitialCallback;
import adrequest.AdRequestInfo;
import adsource.AdSource;

public class InterstitialAdLoader extends AdLoader {

    public InterstitialAdLoader(Context context, AdSource source, AdRequestInfo request, AdEnvironment environment, InterstitialCallback callback) {
        super(context, source, request, environment, callback);
    }
}
