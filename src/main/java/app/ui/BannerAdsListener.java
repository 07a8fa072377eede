/*
 * Reacts to banner ad events. A successful load makes the banner layout visible. A failed load
 * empties the container holding the banner and shows the error text as a short toast, both on the
 * UI thread. Click and screen events are accepted and ignored.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.one24apkguide.MainActivity;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class BannerAdsListener implements BannerListener {

    public final LinearLayout container;
    public final IronSourceBannerLayout bannerLayout;
    public final MainActivity activity;

    public BannerAdsListener(MainActivity activity, IronSourceBannerLayout banner, LinearLayout container) {
        this.activity = activity;
        this.bannerLayout = banner;
        this.container = container;
    }

    @Override
    public void onBannerAdLoaded() {
        // Only the banner layout is made visible here; the container is changed only on failure.
        bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // This callback may arrive off the UI thread, so clearing the container and the toast are posted to it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing all views drops the banner layout along with anything else the
                // container holds.
                container.removeAllViews();
                Toast.makeText(activity, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
}
