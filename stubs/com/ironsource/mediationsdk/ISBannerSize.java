// Stand-in for the IronSource mediation SDK: a banner size in dp.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);

    public final int height;

    ISBannerSize(int height) {
        this.height = height;
    }
}
