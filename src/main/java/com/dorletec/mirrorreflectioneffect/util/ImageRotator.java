/*
 * Turns a picture by any angle into a new, smoothed bitmap.
 */
package com.dorletec.mirrorreflectioneffect.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageRotator {

    /**
     * A new bitmap turned by the given degrees, counter-clockwise for positive ones, so that the
     * crop screen's rotate left (90) turns it left; 90 or -90 swaps width and height.
     */
    public static Bitmap rotate(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        // Matrix turns clockwise for positive degrees on the screen, whose y axis points down.
        matrix.postRotate(-degrees);
        // createBitmap sizes the result to the turned bounds, so 90 swaps width and height and
        // other angles enlarge the bitmap.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
