package com.dorletec.mirrorreflectioneffect;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Banner ad listener that makes the ad view visible from callback onAdLoaded().
 */
class AdLoadListener extends AdListener {
    final Reflection reflection;

    AdLoadListener(Reflection reflection) {
        this.reflection = reflection;
    }

    /**
     * A failed load only delegates to the superclass, so the banner keeps whatever visibility it
     * had.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        reflection.adView.setVisibility(View.VISIBLE);
    }
}
