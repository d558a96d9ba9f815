/*
 * Shows Save_PreViewActivity's banner once an ad has loaded; a failure leaves it as the layout set
 * it.
 */
package com.dorletec.mirrorreflectioneffect;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener for Save_PreViewActivity. Load failures only reach the superclass.
 */
class SavePreviewAdListener extends AdListener {
    /**
     * The screen whose adView this listener makes visible.
     */
    final Save_PreViewActivity previewActivity;

    SavePreviewAdListener(Save_PreViewActivity previewActivity) {
        this.previewActivity = previewActivity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded() {
        // After the superclass onAdLoaded(), makes the save preview's banner visible.
        super.onAdLoaded();
        previewActivity.adView.setVisibility(View.VISIBLE);
    }
}
