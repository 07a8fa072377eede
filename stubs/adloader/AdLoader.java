// Stand-in for the ad SDK that loads ads.cache: loads an ad from a source. Without a source the
// callback hears the failure and the listener nothing.
package adloader;

import android.content.Context;

import adapter.AdCallback;
import adapter.AdEnvironment;
import adrequest.AdLoadListener;
import adrequest.AdRequestInfo;
import adsource.AdSource;

public class AdLoader {
    public final AdSource source;
    public final AdRequestInfo request;
    public final AdCallback callback;

    AdLoader(Context context, AdSource source, AdRequestInfo request, AdEnvironment environment, AdCallback callback) {
        this.source = source;
        this.request = request;
        this.callback = callback;
    }

    public void load(AdLoadListener listener) {
        if (source == null) {
            callback.onAdFailed("No ad source for placement " + request.placementId);
            return;
        }
        listener.onAdLoaded();
        callback.onAdLoaded();
    }
}
