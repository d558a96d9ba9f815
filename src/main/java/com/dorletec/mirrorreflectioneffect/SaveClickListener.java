package com.dorletec.mirrorreflectioneffect;

import android.view.View;

/**
 * Listener for the save button.  Saves the image, then shows an ad
 * before the preview.
 */
class SaveClickListener implements View.OnClickListener {
    final Reflection reflection;

    SaveClickListener(Reflection reflection) {
        this.reflection = reflection;
    }

    @Override
    public void onClick(View v) {
        // The save runs first, so the image is saved before the ad or preview appears; a failed
        // save opens neither.
        if (reflection.saveImage())
            reflection.showAdThenPreview();
    }
}
