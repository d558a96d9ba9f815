package com.dorletec.mirrorreflectioneffect;

import android.graphics.Bitmap;
import android.widget.SeekBar;

/**
 * Listener for the texture opacity seek bar.  When reflection mode is 1, blends
 * the reflection bitmap with the selected texture using the slider
 * position; when it is 2, uses the filtered reflection instead.
 */
class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Reflection reflection;

    OpacitySeekBarListener(Reflection reflection) {
        this.reflection = reflection;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each move blends again from an unblended base that is not reassigned here, so blends
        // never stack. Only reflection modes 1 and 2 react.
        Bitmap composite;
        if (AppState.reflectionMode == 1) {
            try {
                // textureBitmap is the texture last chosen in the texture list, and progress is
                // passed straight through. Any exception, such as before a texture exists, leaves
                // the shown image as it was.
                composite = Reflection.blendBitmaps(AppState.originalReflection, reflection.textureBitmap, 255, progress);
                // blendedReflection keeps the latest composite alongside the displayed one.
                reflection.blendedReflection = composite;
                reflection.flipBottomImage.setImageBitmap(composite);
            } catch (Exception e) {
                // ignore
            }
        } else if (AppState.reflectionMode == 2) {
            try {
                composite = Reflection.blendBitmaps(AppState.filteredReflection, reflection.textureBitmap, 255, progress);
                reflection.blendedReflection = composite;
                reflection.flipBottomImage.setImageBitmap(composite);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // empty
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // empty
    }
}
