/*
 * Shrinks a picture to the screen's width before it is shown for cropping.
 */
package com.dorletec.mirrorreflectioneffect.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public class BitmapLoader {

    /**
     * The picture ready for the crop view: scaled down to the screen's width when it is wider,
     * keeping its aspect ratio, otherwise returned as it is. filter smooths the scaling.
     */
    public static Bitmap loadBitmap(Bitmap source, Context context, Activity activity, boolean filter) {
        if (source == null)
            return null;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (source.getWidth() <= screenWidth)
            return source;
        // For example, 4000 by 3000 on a 1080-wide screen gives 1080 by 810; the floor of 1 keeps
        // a very flat picture from getting a zero height, which createScaledBitmap rejects.
        int height = Math.max(1, Math.round((float) source.getHeight() * screenWidth / source.getWidth()));
        return Bitmap.createScaledBitmap(source, screenWidth, height, filter);
    }
}
