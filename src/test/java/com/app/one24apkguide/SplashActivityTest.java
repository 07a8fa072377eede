/*
 * Robolectric tests of SplashActivity loading its config from a local HTTP server made by Hosting,
 * then either opening MainActivity or offering an exit dialog. setUp resets the static AdConfig
 * fields and starts a default server answering CONFIG with status 200; tearDown stops it. The hits
 * counter is passed to each server, and tests read it to count requests for skipping and caching.
 * start() sets AdConfig.configUrl before building the activity and waits until it finishes or an
 * alert appears.
 */
package com.app.one24apkguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.ui.AdConfig;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Response body whose two fields configIsAppliedAndMainOpens expects to find in AdConfig
     * afterwards.
     */
    private static final byte[] CONFIG = "{\"adNetwork\": 2, \"actionButtonText\": \"Go\"}".getBytes();
    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AdConfig.skipSplash = false;
        AdConfig.adNetwork = 0;
        server = Hosting.serve(CONFIG, 200, null, hits);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static SplashActivity start(String url) throws Exception {
        AdConfig.configUrl = url;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for either outcome, success finishing the splash or failure showing an alert,
        // before returning.
        Hosting.runUntil(() -> splash.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return splash;
    }

    private static void assertMainOpened(SplashActivity splash) {
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configIsAppliedAndMainOpens() throws Exception {
        assertMainOpened(start(Hosting.url(server)));
        assertEquals(2, AdConfig.adNetwork);
        assertEquals("Go", AdConfig.actionButtonText);
    }

    @Test
    public void errorStatusOrNoServerOffersExit() throws Exception {
        HttpServer failing = Hosting.serve(CONFIG, 500, null, hits);
        // Covers both a 500 response and a local port where nothing listens.
        for (String url : new String[] {Hosting.url(failing), "http://127.0.0.1:1/"}) {
            ShadowAlertDialog.reset();
            SplashActivity splash = start(url);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Back is ignored while the error dialog is up; only its positive button exits.
            splash.onBackPressed();
            assertFalse(splash.isFinishing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Finishing may come after the click returns, so the test waits for it.
            Hosting.runUntil(splash::isFinishing);
            assertFalse(dialog.isShowing());
        }
        failing.stop(0);
    }

    @Test
    public void skipSplashOpensMainWithoutRequest() throws Exception {
        AdConfig.skipSplash = true;
        assertMainOpened(start(Hosting.url(server)));
        // Zero hits shows no request reached the server.
        assertEquals(0, hits.get());
    }

    @Test
    public void freshResponseIsAnsweredFromCache() throws Exception {
        // max-age=60 lets the first response be cached, so the second start sends no request.
        HttpServer fresh = Hosting.serve(CONFIG, 200, "max-age=60", hits);
        start(Hosting.url(fresh));
        start(Hosting.url(fresh));
        assertEquals(1, hits.get());
        fresh.stop(0);
        start(Hosting.url(server));
        start(Hosting.url(server));
        // The default server sends no cache header, so both of its starts reach it: 1 + 2 = 3.
        assertEquals(3, hits.get());
    }
}
