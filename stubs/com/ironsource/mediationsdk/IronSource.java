// Stand-in for the IronSource mediation SDK: without an initialised, non-empty app key every load
// fails; with one, banners and interstitials load, and a shown interstitial is reported opened,
// shown and closed, as if closed at once. Results are posted to the main looper, as the SDK calls
// back later.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    public enum AD_UNIT { BANNER, INTERSTITIAL }

    public static String appKey;
    public static InterstitialListener interstitialListener;
    public static boolean interstitialReady;
    public static Activity resumedActivity;

    /**
     * Only records the key, where the SDK's init also starts its own setup.
     */
    public static void init(Activity activity, String key, AD_UNIT... units) {
        appKey = key;
    }

    private static IronSourceError initError() {
        return appKey == null || appKey.isEmpty() ? new IronSourceError("Init failed: empty app key") : null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        IronSourceError error = initError();
        post(() -> {
            if (error != null) {
                banner.listener.onBannerAdLoadFailed(error);
            } else {
                banner.listener.onBannerAdLoaded();
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        IronSourceError error = initError();
        post(() -> {
            if (error != null) {
                interstitialListener.onInterstitialAdLoadFailed(error);
            } else {
                interstitialReady = true;
                interstitialListener.onInterstitialAdReady();
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Shows no ad: unlike the SDK, which displays a full-screen ad and reports closing when the
     * user dismisses it, this reports opened and succeeded at once and posts the close.
     */
    public static void showInterstitial(String placement) {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError("No interstitial ready"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        post(interstitialListener::onInterstitialAdClosed);
    }

    public static void onPause(Activity activity) {
        resumedActivity = null;
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }
}
