/*
 * Handles banner ad events for My_Creation_Preview_Activity through the adView field the listener
 * reads from it. A successful load makes that view visible, and a failed load only reaches the
 * superclass and leaves the view's visibility as it was.
 */
package com.dorletec.mirrorreflectioneffect;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CreationPreviewAdListener extends AdListener {
    final My_Creation_Preview_Activity previewActivity;

    CreationPreviewAdListener(My_Creation_Preview_Activity previewActivity)
    {
        this.previewActivity=previewActivity;
    }
    @Override
    public void onAdFailedToLoad(int error)
    {
        super.onAdFailedToLoad(error);
    }
    @Override
    public void onAdLoaded()
    {
        // After the superclass onAdLoaded(), makes the preview screen's banner visible.
        super.onAdLoaded();
        previewActivity.adView.setVisibility(View.VISIBLE);
    }

}
