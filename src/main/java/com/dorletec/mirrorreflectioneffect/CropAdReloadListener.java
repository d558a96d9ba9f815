package com.dorletec.mirrorreflectioneffect;

import com.google.android.gms.ads.AdListener;

class CropAdReloadListener extends AdListener {
    final CropActivity cropActivity;

    CropAdReloadListener(CropActivity cropActivity)
    {
        this.cropActivity=cropActivity;
    }

    /**
     * Asks CropActivity to reload its interstitial from the onAdClosed() callback.
     */
    @Override
    public void onAdClosed() {
        cropActivity.reloadInterstitialAd();
    }
}
