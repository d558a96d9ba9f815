package com.dorletec.mirrorreflectioneffect;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

/**
 * Listener that toggles a horizontal flip of the main image on each
 * press and rebuilds its vertically flipped reflection below it.
 */
class FlipImageClickListener implements View.OnClickListener {
    final Reflection reflection;

    FlipImageClickListener(Reflection reflection) {
        this.reflection = reflection;
    }

    @Override
    public void onClick(View v) {
        // reflectionMode becomes 1 before the try block, so it changes even when the flip fails.
        AppState.reflectionMode = 1;
        Matrix matrix = new Matrix();
        // Both branches start from currentBitmap, not from the displayed image, so flips never
        // stack. The scales of -1 keep the size: a 100x50 bitmap yields a 100x50 result.
        Bitmap currentBitmap = AppState.currentBitmap;
        try {
            // flipState 0 shows the image unmirrored and 1 mirrors it horizontally; the editor opens
            // unmirrored with 1, so each press toggles. In both states, the bottom image is a
            // vertical flip of the top one.
            if (reflection.flipState == 0) {
                reflection.mainBottomImage.setImageBitmap(currentBitmap);
                matrix.preScale(1f, -1f);
                reflection.flippedBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
                        currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, false);
                reflection.flipBottomImage.setImageBitmap(reflection.flippedBitmap);
                // originalReflection follows the new reflection, so later texture blends in mode
                // 1 use it. Any failure, such as a null currentBitmap, is swallowed and nothing
                // below changes.
                AppState.originalReflection = reflection.flippedBitmap;
                reflection.flipState = 1;
            } else if (reflection.flipState == 1) {
                matrix.preScale(-1f, 1f);
                Bitmap bitmapX = Bitmap.createBitmap(currentBitmap, 0, 0,
                        currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, false);
                reflection.mainBottomImage.setImageBitmap(bitmapX);
                Matrix matrixY = new Matrix();
                matrixY.preScale(1f, -1f);
                reflection.flippedBitmap = Bitmap.createBitmap(bitmapX, 0, 0,
                        bitmapX.getWidth(), bitmapX.getHeight(), matrixY, false);
                reflection.flipBottomImage.setImageBitmap(reflection.flippedBitmap);
                AppState.originalReflection = reflection.flippedBitmap;
                reflection.flipState = 0;
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
