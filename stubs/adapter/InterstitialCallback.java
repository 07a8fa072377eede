// Stand-in for the ad SDK that loads ads.cache: hears an interstitial load.
package adapter;

public interface InterstitialCallback extends AdCallback {
}
