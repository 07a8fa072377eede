// Stand-in for the Google Mobile Ads SDK (AdMob): an ad error.
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
