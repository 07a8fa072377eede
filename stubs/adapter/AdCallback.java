// Stand-in for the ad SDK that loads ads.cache: hears whether a load succeeded.
package adapter;

public interface AdCallback {
    void onAdLoaded();

    void onAdFailed(String error);
}
