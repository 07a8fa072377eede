// Stand-in for the ad SDK that loads ads.cache: registers sources in the adapter's cache under
// their placement ids.
package adsource;

import java.util.HashMap;

public class AdSourceRegistry {
    public final HashMap<String, AdSource> cache;

    public AdSourceRegistry(HashMap<String, AdSource> cache) {
        this.cache = cache;
    }

    public void register(AdSource source) {
        cache.put(source.placementId, source);
    }
}
