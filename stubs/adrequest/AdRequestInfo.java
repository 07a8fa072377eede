// Stand-in for the ad SDK that loads ads.cache: a request for a placement.
package adrequest;

public class AdRequestInfo {
    public final String placementId;

    public AdRequestInfo(String placementId) {
        this.placementId = placementId;
    }
}
