// Stand-in for the Google Mobile Ads SDK (AdMob): a banner view that, loaded with a unit id, shows a
// plain placeholder, and without one stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize size) {
        setMinHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // The real AdView throws without unit id; this stays blank.
        if (adUnitId != null && !adUnitId.isEmpty()) {
            post(() -> {
                setBackgroundColor(Color.rgb(255, 224, 130));
                setTextColor(Color.BLACK);
                setText("AdMob banner");
            });
        }
    }
}
