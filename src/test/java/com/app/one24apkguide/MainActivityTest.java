/*
 * Robolectric tests that drive MainActivity through its toolbar drawer, its rate and promotion
 * dialogs, and its hand-off to HomeActivity. setUp resets the static AdConfig fields before each
 * test. Each test then builds activities with start(), so a setting changed inside a test carries
 * into its later start() calls. Shown dialogs are found through ShadowDialog's record of every
 * dialog shown, and opened links are read from the next started intent. The promotion test serves
 * its image from a local HTTP server made by Hosting and waits until the image view holds a
 * drawable before stopping it.
 */
package com.app.one24apkguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import app.ui.AdConfig;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import graphics.ArrowDrawable;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // AdConfig is static and shared by all tests, so every field MainActivity is tested
        // against is set here again before each test.
        AdConfig.adNetwork = 2;
        AdConfig.popAdsEnabled = false;
        AdConfig.popAdsPackageName = "com.example.promoted";
        AdConfig.url = "https://store.example/promoted";
        // Robolectric does not start manifest content providers by itself, so PicassoProvider is
        // set up here to give Picasso its context before an activity loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The latest dialog shown that holds the view, after checking it is showing. */
    private static Dialog shownWith(int viewId) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the last match, so a dialog shown by a later start() wins over one from an
            // earlier activity in the same test.
            found = dialog.findViewById(viewId) != null ? dialog : found;
        }
        // If no shown dialog holds the view, found stays null and this throws NullPointerException
        // instead of failing the assertion.
        assertTrue(found.isShowing());
        return found;
    }

    private static void click(Dialog dialog, int viewId) {
        dialog.findViewById(viewId).performClick();
        // Each click is also required to dismiss its dialog.
        assertFalse(dialog.isShowing());
    }

    private static String opened(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each call reads a later launch.
        return shadowOf(main).getNextStartedActivity().getDataString();
    }

    @Test
    public void drawerOpensFromIconAndBackClosesItThenLeaves() {
        MainActivity main = start();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ArrowDrawable icon = (ArrowDrawable) toolbar.getNavigationIcon();
        // The navigation button is not exposed by the toolbar, so every ImageView child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageView) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The icon's progress field follows the drawer: 1 while open, 0 after it closes.
        assertEquals(1f, icon.progress, 0f);
        assertEquals(main.getString(R.string.navigation_drawer_close), toolbar.getNavigationContentDescription());
        main.onBackPressed();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(0f, icon.progress, 0f);
        // The first back press only closes the drawer; only the second finishes the activity.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogOpensStoreOrCloses() {
        MainActivity main = start();
        click(shownWith(R.id.text_view_rate_yes), R.id.text_view_rate_yes);
        assertEquals("https://play.google.com/store/apps/details?id=com.app.one24apkguide", opened(main));
        // A second activity shows its own rate dialog, found as the latest by shownWith, to test
        // the No button.
        start();
        click(shownWith(R.id.text_view_rate_no), R.id.text_view_rate_no);
    }

    @Test
    public void promotionShowsLoadedImageUnlessInstalled() throws Exception {
        // Serves promo.png with status 200 and no cache header; the request counter is not read in
        // this test.
        HttpServer server = Hosting.serve(Files.readAllBytes(Paths.get("stubs/config/promo.png")), 200, null, new AtomicInteger());
        AdConfig.popAdsEnabled = true;
        AdConfig.popAdsName = "Promoted";
        AdConfig.popAdsImageUrl = Hosting.url(server);
        MainActivity main = start();
        Dialog promo = shownWith(R.id.image_view_pop_ads);
        ImageView image = promo.findViewById(R.id.image_view_pop_ads);
        Hosting.runUntil(() -> image.getDrawable() != null);
        server.stop(0);
        assertEquals("Promoted", ((TextView) promo.findViewById(R.id.text_view_pop_ads_name)).getText().toString());
        click(promo, R.id.button_pop_ads_get_now);
        assertEquals(AdConfig.url, opened(main));
        // A fresh activity gives a new promotion dialog on which to test the close button.
        start();
        click(shownWith(R.id.image_view_pop_ads_close), R.id.image_view_pop_ads_close);

        // Clears the record of shown dialogs so the count below covers only the next start().
        ShadowDialog.reset();
        PackageInfo installed = new PackageInfo();
        installed.packageName = AdConfig.popAdsPackageName;
        shadowOf(main.getPackageManager()).installPackage(installed);
        start();
        // With the promoted package installed, a single dialog is expected.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AdConfig.popAdsPackageName = "com.example.other";
        AdConfig.popAdsImageUrl = " ";
        // A different package name and a blank image URL must make building the activity throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, MainActivityTest::start);
    }

    @Test
    public void openHomeClosesLoadingAndOpensHome() {
        MainActivity main = start();
        // Shows the loading dialog first so the test can see openHome dismiss it.
        main.loadingDialog.show();
        MainActivity.openHome(main);
        assertFalse(main.loadingDialog.isShowing());
        // Builds HomeActivity from the intent openHome started, so the home screen is checked as
        // it was launched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView text = (TextView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getString(R.string.home), text.getText().toString());
    }
}
