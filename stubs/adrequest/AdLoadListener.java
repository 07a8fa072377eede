// Stand-in for the ad SDK that loads ads.cache: hears that a loader loaded its ad.
package adrequest;

public interface AdLoadListener {
    void onAdLoaded();
}
