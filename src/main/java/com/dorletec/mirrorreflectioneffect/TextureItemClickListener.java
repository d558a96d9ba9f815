package com.dorletec.mirrorreflectioneffect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for clicks on the texture list.  Loads the selected bitmap
 * resource and blends it with the current reflection bitmap using the
 * opacity slider value.  Only acts when reflection mode is 1 or 2.
 */
class TextureItemClickListener implements AdapterView.OnItemClickListener {
    final Reflection reflection;

    TextureItemClickListener(Reflection reflection) {
        this.reflection = reflection;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only reflection modes 1 and 2 react. Mode 1 blends onto originalReflection and mode 2 onto
        // filteredReflection.
        if (AppState.reflectionMode == 1) {
            try {
                // A position past the end of textureIds throws, and the exception is swallowed, so
                // no image changes. The texture is decoded again on every click and kept in
                // textureBitmap for the opacity slider.
                reflection.textureBitmap = BitmapFactory.decodeResource(reflection.getResources(),
                                AppState.textureIds[position]);
                // Uses the slider's current progress, so a new texture appears at the opacity
                // already chosen.
                Bitmap blendResult = Reflection.blendBitmaps(AppState.originalReflection, reflection.textureBitmap, 255,
                                reflection.opacitySeekBar.getProgress());
                reflection.blendedReflection = blendResult;
                reflection.flipBottomImage.setImageBitmap(blendResult);
            } catch (Exception e) {
                // ignore
            }
        } else if (AppState.reflectionMode == 2) {
            try {
                reflection.textureBitmap = BitmapFactory.decodeResource(reflection.getResources(),
                                AppState.textureIds[position]);
                Bitmap blendResult = Reflection.blendBitmaps(AppState.filteredReflection, reflection.textureBitmap, 255,
                                reflection.opacitySeekBar.getProgress());
                reflection.blendedReflection = blendResult;
                reflection.flipBottomImage.setImageBitmap(blendResult);
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
