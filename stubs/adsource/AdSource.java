// Stand-in for the ad SDK that loads ads.cache: an ad source for a placement.
package adsource;

public class AdSource {
    public final String placementId;

    public AdSource(String placementId) {
        this.placementId = placementId;
    }
}
