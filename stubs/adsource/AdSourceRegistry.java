// Stand-in for the ad SDK that loads ads.cache: registers sources in the adapter's cache under
// their placement ids.
package adsource;

import androidx.lifecycle.p_2;

public class AdSourceRegistry {
    public final p_2 cache;

    public AdSourceRegistry(p_2 cache) {
        this.cache = cache;
    }

    public void register(AdSource source) {
        cache.b.put(source.placementId, source);
    }
}
