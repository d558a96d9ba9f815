package com.dorletec.mirrorreflectioneffect;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that opens the save preview screen.
 */
class AdClosedListener extends AdListener {
    final Reflection reflection;

    AdClosedListener(Reflection reflection) {
        this.reflection = reflection;
    }

    /**
     * Every call to onAdClosed() opens the save preview; no other work is done here.
     */
    @Override
    public void onAdClosed() {
        reflection.openSavePreview();
    }
}
