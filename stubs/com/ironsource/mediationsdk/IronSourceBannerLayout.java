// Stand-in for the IronSource mediation SDK: a banner, a plain placeholder hidden until loaded.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends TextView {
    public BannerListener listener;

    /**
     * Shows fixed placeholder text, where the SDK's banner displays the loaded ad.
     */
    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setVisibility(GONE);
        setGravity(Gravity.CENTER);
        setMinHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(129, 212, 250));
        setTextColor(Color.BLACK);
        setText("IronSource banner");
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
