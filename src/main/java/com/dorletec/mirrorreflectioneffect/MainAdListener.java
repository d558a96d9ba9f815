/*
 * Handles banner ad events for MainActivity. It keeps the activity so that onAdLoaded can make its
 * adView visible, and a failed load only goes to the superclass.
 */
package com.dorletec.mirrorreflectioneffect;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity mainActivity;

    MainAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int error)
    {
        super.onAdFailedToLoad(error);
    }
    @Override
    public void onAdLoaded()
    {
        // After the superclass onAdLoaded(), makes the main screen's banner visible.
        super.onAdLoaded();
        mainActivity.adView.setVisibility(View.VISIBLE);
    }
}
