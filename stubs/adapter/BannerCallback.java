// Stand-in for the ad SDK that loads ads.cache: hears a banner load.
package adapter;

public interface BannerCallback extends AdCallback {
}
