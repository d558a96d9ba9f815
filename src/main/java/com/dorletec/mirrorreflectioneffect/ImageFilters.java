/*
 * Applies per-pixel colour rules to a bitmap for the reflection's filters. filter copies the
 * pixels out once and hands each pixel's red, green and blue to a PixelRule, which changes them in
 * a shared three-int array. It then clamps the results and writes them into a fresh bitmap, so the
 * source is never changed. Rules may overshoot 0..255 freely, because clamping comes afterwards.
 */
package com.dorletec.mirrorreflectioneffect;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * Pixel filters for the reflection. Each returns a new ARGB_8888 bitmap of the input's size; the
 * red, green and blue channels are clamped to 0..255 and alpha is kept.
 */
public class ImageFilters {

    /** Changes one pixel's red, green and blue, given in rgb[0..2], in place. */
    private interface PixelRule {
        void apply(int[] rgb);
    }

    private static Bitmap filter(Bitmap source, PixelRule rule) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // One array serves every pixel, so a rule must read and write it within a single apply
        // call.
        int[] rgb = new int[3];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            rgb[0] = Color.red(pixel);
            rgb[1] = Color.green(pixel);
            rgb[2] = Color.blue(pixel);
            rule.apply(rgb);
            pixels[i] = Color.argb(Color.alpha(pixel), clamp(rgb[0]), clamp(rgb[1]), clamp(rgb[2]));
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(int channel) {
        return Math.max(0, Math.min(255, channel));
    }

    public static Bitmap invert(Bitmap source) {
        return filter(source, rgb -> {
            for (int c = 0; c < 3; c++) rgb[c] = 255 - rgb[c];
        });
    }

    /** Turns each pixel's hue by the given degrees, keeping its saturation and value. */
    public static Bitmap tint(Bitmap source, int degrees) {
        // The same hsv array is reused for every pixel.
        float[] hsv = new float[3];
        return filter(source, rgb -> {
            Color.RGBToHSV(rgb[0], rgb[1], rgb[2], hsv);
            // Adding 360 before the second modulo brings negative turns into 0..360: hue 300
            // turned by -400 gives -100, then 260.
            hsv[0] = ((hsv[0] + degrees) % 360 + 360) % 360;
            int color = Color.HSVToColor(hsv);
            rgb[0] = Color.red(color);
            rgb[1] = Color.green(color);
            rgb[2] = Color.blue(color);
        });
    }

    public static Bitmap brightness(Bitmap source, int value) {
        return filter(source, rgb -> {
            for (int c = 0; c < 3; c++) rgb[c] += value;
        });
    }

    /** Raises one channel, type 1 red, 2 green or 3 blue, by the given percent of itself. */
    public static Bitmap boost(Bitmap source, int type, float percent) {
        // type must be 1 to 3; any other value indexes outside rgb and throws
        // ArrayIndexOutOfBoundsException. A channel of 200 boosted by 40 percent gives 280, which
        // is clamped to 255.
        return filter(source, rgb -> rgb[type - 1] = (int) (rgb[type - 1] * (1 + percent / 100)));
    }

    public static Bitmap colorFilter(Bitmap source, double red, double green, double blue) {
        double[] factors = {red, green, blue};
        return filter(source, rgb -> {
            for (int c = 0; c < 3; c++) rgb[c] = (int) (rgb[c] * factors[c]);
        });
    }

    /** Spreads the channels away from mid-grey by ((100 + value) / 100) squared. */
    public static Bitmap contrast(Bitmap source, double value) {
        // value 100 gives factor 4, so 50 becomes -182.5 and clamps to 0; value -100 gives factor
        // 0, which turns every channel to mid-grey 128.
        double factor = Math.pow((100 + value) / 100, 2);
        return filter(source, rgb -> {
            for (int c = 0; c < 3; c++) rgb[c] = (int) Math.round((rgb[c] - 127.5) * factor + 127.5);
        });
    }

    /** Paints each pixel in the given colour, as bright as the pixel's luminance. */
    public static Bitmap colorize(Bitmap source, int color) {
        return filter(source, rgb -> {
            // Luminance runs from 0 to 1, so white keeps the colour at full strength and grey 128
            // roughly halves it.
            double luminance = (0.299 * rgb[0] + 0.587 * rgb[1] + 0.114 * rgb[2]) / 255;
            rgb[0] = (int) Math.round(Color.red(color) * luminance);
            rgb[1] = (int) Math.round(Color.green(color) * luminance);
            rgb[2] = (int) Math.round(Color.blue(color) * luminance);
        });
    }

    /** Rounds each channel to the nearest multiple of bitOffset. */
    public static Bitmap colorDepth(Bitmap source, int bitOffset) {
        return filter(source, rgb -> {
            // Adding half of bitOffset first rounds to the nearest multiple: with 32, 40 gives 32
            // and 250 gives 256, clamped to 255; a bitOffset of 0 throws ArithmeticException.
            for (int c = 0; c < 3; c++) rgb[c] = (rgb[c] + bitOffset / 2) / bitOffset * bitOffset;
        });
    }

    /** Random noise: each pixel's channels move together by a random amount up to 64 either way. */
    public static Bitmap flea(Bitmap source) {
        Random random = new Random();
        return filter(source, rgb -> {
            // nextInt(129) yields 0..128, so the noise runs from -64 to 64, and a new Random on
            // each call makes every run differ.
            int noise = random.nextInt(129) - 64;
            for (int c = 0; c < 3; c++) rgb[c] += noise;
        });
    }
}
