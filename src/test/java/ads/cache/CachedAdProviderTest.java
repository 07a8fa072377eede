/*
 * Checks the cached ad provider under Robolectric. Two registered placements and one unknown
 * placement are requested, and nothing is expected to be loaded until the main looper runs. After
 * idling, both registered loads should report success on the main thread, in order ahead of the
 * failure of the unknown one. loadedAds should then map each placement name to a loader of the
 * matching kind.
 */
package ads.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import adapter.AdEnvironment;
import adapter.BannerCallback;
import adapter.InterstitialCallback;
import adloader.BannerAdLoader;
import adloader.InterstitialAdLoader;
import adrequest.AdRequestInfo;
import adsource.AdSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CachedAdProviderTest {
    private final List<String> heard = new ArrayList<>();

    private class Heard implements BannerCallback, InterstitialCallback {
        @Override
        public void onAdLoaded() {
            // The thread prefix lets the test tell callbacks run on the main looper from ones made
            // on another thread.
            heard.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + "loaded");
        }

        @Override
        public void onAdFailed(String error) {
            heard.add("failed");
        }
    }

    @Test
    public void registeredPlacementsLoadOnMainThreadIntoLoadedAds() {
        CachedAdProvider provider = new CachedAdProvider(new AdEnvironment());
        provider.registry.register(new AdSource("top"));
        provider.registry.register(new AdSource("pause"));
        Context context = RuntimeEnvironment.getApplication();
        provider.loadBanner(context, new AdRequestInfo("top"), new Heard());
        provider.loadInterstitial(context, new AdRequestInfo("pause"), new Heard());
        provider.loadBanner(context, new AdRequestInfo("unknown"), new Heard());
        // An empty map before idling shows the loads are posted rather than finished inside the
        // load calls.
        assertTrue(provider.loadedAds.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main loaded", "main loaded", "failed"), heard);
        assertEquals(2, provider.loadedAds.size());
        assertTrue(provider.loadedAds.get("top") instanceof BannerAdLoader);
        assertTrue(provider.loadedAds.get("pause") instanceof InterstitialAdLoader);
    }
}
