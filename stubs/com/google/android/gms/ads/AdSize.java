// Stand-in for the Google Mobile Ads SDK (AdMob): a banner size in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
