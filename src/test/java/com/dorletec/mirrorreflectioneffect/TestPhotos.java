/*
 * Helpers make test bitmaps whose colour encodes each pixel's position and write them to disk as
 * PNG.
 */
package com.dorletec.mirrorreflectioneffect;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures that the tests hand to the app, each pixel telling its position. */
class TestPhotos {

    static Bitmap pattern(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                bitmap.setPixel(x, y, Color.rgb(x * 255 / width, y * 255 / height, 100));
        return bitmap;
    }

    static File savePng(Bitmap bitmap, File file) throws IOException {
        // The result of mkdirs is ignored, so a folder that cannot be made shows up as the
        // FileOutputStream's exception.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoded pixels equal the pattern; the quality argument has no
            // effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
