/*
 * Handles banner ad events for My_Creation_Activity. It keeps a reference to that activity and
 * shows the activity's adView once the banner loads, while a failed load is only passed on to the
 * superclass.
 */
package com.dorletec.mirrorreflectioneffect;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CreationAdListener extends AdListener {
    final My_Creation_Activity creationActivity;

    CreationAdListener(My_Creation_Activity creationActivity) {
        this.creationActivity = creationActivity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // Nothing else happens on failure, so the banner keeps whatever visibility it already had.
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded() {
        // After the superclass onAdLoaded(), makes that screen's banner visible.
        super.onAdLoaded();
        creationActivity.adView.setVisibility(View.VISIBLE);
    }
}
