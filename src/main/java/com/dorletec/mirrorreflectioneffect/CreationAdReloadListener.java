package com.dorletec.mirrorreflectioneffect;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener for My_Creation_Activity that asks it to reload its ad from the onAdClosed()
 * callback.
 */
class CreationAdReloadListener extends AdListener {
    final My_Creation_Activity creationActivity;

    CreationAdReloadListener(My_Creation_Activity creationActivity)
    {
        this.creationActivity=creationActivity;
    }

    @Override
    public void onAdClosed() {
        creationActivity.reloadInterstitialAd();

    }

}
