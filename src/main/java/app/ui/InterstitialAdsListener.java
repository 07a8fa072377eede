/*
 * Drives an interstitial ad through its events toward the home screen. When an ad reports ready,
 * it is shown with the configured placement. Closing the ad, or failing to load or show it, opens
 * home, and the failures also toast the error message. Open, click and show-success events do
 * nothing.
 */
package app.ui;

import android.widget.Toast;

import com.app.one24apkguide.MainActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class InterstitialAdsListener implements InterstitialListener {

    public final MainActivity activity;

    public InterstitialAdsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        // Readiness is checked again before showing; if it reports false, nothing is shown and
        // this method does not open home.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(AdConfig.placement);
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Toast.makeText(activity, ironSourceError.getErrorMessage(), Toast.LENGTH_SHORT).show();
        MainActivity.openHome(activity);
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        MainActivity.openHome(activity);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Toast.makeText(activity, ironSourceError.getErrorMessage(), Toast.LENGTH_SHORT).show();
        // A failed show ends the same way as a close, so the flow still reaches home.
        MainActivity.openHome(activity);
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
