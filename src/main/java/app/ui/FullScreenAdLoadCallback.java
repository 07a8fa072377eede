/*
 * Handles the result of an interstitial ad load and then moves on to the home screen. On load, the
 * ad is stored on the activity and shown at once. The home screen opens when the ad is dismissed,
 * when it fails to show, or when it fails to load.
 */
package app.ui;

import com.app.one24apkguide.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FullScreenAdLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public FullScreenAdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stored on the activity so it stays reachable there; a failed load resets this field to
        // null.
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.show(this.activity);
        // Dismissal and a failure to show both lead to openHome, so the user reaches home whether
        // or not the ad displays; a successful show only runs the default handler.
        this.activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                MainActivity.openHome(FullScreenAdLoadCallback.this.activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                MainActivity.openHome(FullScreenAdLoadCallback.this.activity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // With no ad to show, home opens straight away instead of waiting for a dismissal.
        this.activity.interstitialAd = null;
        MainActivity.openHome(this.activity);
    }
}
