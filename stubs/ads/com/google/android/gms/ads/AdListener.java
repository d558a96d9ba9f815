// Stand-in for Google Mobile Ads, which is not served here: only the members that the app calls.
package com.google.android.gms.ads;

/**
 * Receives what happens to an ad; every callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
