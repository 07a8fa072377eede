// Stand-in for the ad SDK's bundled map holder that ads.cache reads sources from.
package androidx.lifecycle;

import java.util.HashMap;

public class p_2 {
    public final HashMap<Object, Object> b;

    public p_2(int capacity) {
        b = new HashMap<>(capacity);
    }
}
