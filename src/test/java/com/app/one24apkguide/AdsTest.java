/*
 * Drives MainActivity under Robolectric for each ad network setting and checks the banner
 * container and the button's path to HomeActivity. setUp resets the AdConfig statics that
 * individual tests change, and start sets adNetwork before the activity is built so creation sees
 * it. Network 0 is expected to show an AdView, network 1 an ironSource banner tied to the
 * activity's resume state, and other values no banner and no navigation.
 */
package com.app.one24apkguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.AdConfig;
import app.ui.BannerAdsListener;

import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        AdConfig.popAdsEnabled = false;
        AdConfig.admobBannerId = "banner-unit";
        AdConfig.admobInterstitialId = "interstitial-unit";
        AdConfig.ironSourceAppKey = "app-key";
    }

    private LinearLayout start(int adNetwork) {
        AdConfig.adNetwork = adNetwork;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        return main.findViewById(R.id.banner_layout);
    }

    /** Lets the ads run; returns the activity started by then, if any. */
    private Intent idle() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The loading dialog should be up right after the tap, and gone once the looper has run and
     * HomeActivity has been started.
     */
    private void tapLeadsHome() {
        main.findViewById(R.id.button_1).performClick();
        assertTrue(main.loadingDialog.isShowing());
        assertEquals(HomeActivity.class.getName(), idle().getComponent().getClassName());
        assertFalse(main.loadingDialog.isShowing());
    }

    @Test
    public void admobBannerAndInterstitialLeadHome() {
        assertTrue(start(0).getChildAt(0) instanceof AdView);
        tapLeadsHome();
        // With the interstitial id emptied, the tap is still expected to end at HomeActivity with
        // the dialog closed.
        AdConfig.admobInterstitialId = "";
        tapLeadsHome();
    }

    @Test
    public void ironSourceBannerInterstitialAndLifecycle() {
        LinearLayout banner = start(1);
        idle();
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        tapLeadsHome();
        // resumedActivity is expected to follow the activity: set while it is resumed and cleared
        // by pause.
        assertSame(main, IronSource.resumedActivity);
        controller.pause();
        assertNull(IronSource.resumedActivity);
    }

    @Test
    public void ironSourceWithoutKeyClearsBannerToastsAndGoesHome() {
        AdConfig.ironSourceAppKey = "";
        LinearLayout banner = start(1);
        idle();
        assertEquals(0, banner.getChildCount());
        // The init-failure toast is expected at start and again on the tap; resetting in between
        // makes the second check see a new toast.
        assertEquals("Init failed: empty app key", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tapLeadsHome();
        assertEquals("Init failed: empty app key", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerFailureOffUiThreadClearsAndToasts() throws Exception {
        LinearLayout container = start(2);
        container.addView(new TextView(main));
        BannerAdsListener listener = new BannerAdsListener(main, null, container);
        // Fires the failure from a worker thread and waits for it, so the checks made after idling
        // cover a failure that arrives off the main thread.
        Executors.newSingleThreadExecutor().submit(
                () -> listener.onBannerAdLoadFailed(new IronSourceError("No fill"))).get();
        idle();
        assertEquals(0, container.getChildCount());
        assertEquals("No fill", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherNetworkShowsNoAdAndButtonDoesNothing() {
        assertEquals(0, start(2).getChildCount());
        main.findViewById(R.id.button_1).performClick();
        // No activity is started and no dialog stays up, so the button is inert for this network.
        assertNull(idle());
        assertFalse(main.loadingDialog.isShowing());
    }
}
