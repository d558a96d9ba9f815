/*
 * Handles banner ad events for CropActivity. It holds the activity so that onAdLoaded can reach
 * its adView field and show it, and a failed load is only passed to the superclass.
 */
package com.dorletec.mirrorreflectioneffect;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CropAdListener extends AdListener {
    final CropActivity cropActivity;

    CropAdListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onAdFailedToLoad(int error)
    {
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded()
    {
        // After the superclass onAdLoaded(), makes the crop screen's banner visible.
        super.onAdLoaded();
        cropActivity.adView.setVisibility(View.VISIBLE);
    }

}
