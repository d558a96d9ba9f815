/*
 * Checks each ImageFilters rule on one half-transparent pixel, with worked values at the clamp
 * edges, and checks that flea changes an even grey image unevenly.
 */
package com.dorletec.mirrorreflectioneffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ImageFiltersTest {
    private static final int ALPHA = 128;

    // A half-transparent pixel, so that each rule is seen to keep alpha.
    private static Bitmap pixel(int red, int green, int blue) {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.argb(ALPHA, red, green, blue));
        return bitmap;
    }

    private static void assertPixel(int red, int green, int blue, Bitmap filtered) {
        int pixel = filtered.getPixel(0, 0);
        assertEquals(ALPHA, Color.alpha(pixel));
        // A tolerance of 2 absorbs rounding in the colour-space and luminance steps.
        assertEquals(red, Color.red(pixel), 2);
        assertEquals(green, Color.green(pixel), 2);
        assertEquals(blue, Color.blue(pixel), 2);
    }

    @Test
    public void channelRulesClampToTheByteAndKeepAlpha() {
        assertPixel(245, 155, 0, ImageFilters.invert(pixel(10, 100, 255)));
        // 250 + 80 = 330, which clamps to 255.
        assertPixel(90, 180, 255, ImageFilters.brightness(pixel(10, 100, 250), 80));
        assertPixel(140, 100, 200, ImageFilters.boost(pixel(100, 100, 200), 1, 40f));
        // Blue 200 * 1.4 = 280 clamps to 255; red is already 255 and is untouched.
        assertPixel(255, 100, 255, ImageFilters.boost(pixel(255, 100, 200), 3, 40f));
        assertPixel(255, 0, 0, ImageFilters.colorFilter(pixel(10, 100, 200), 255.0, 0.0, 0.0));
        assertPixel(50, 150, 100, ImageFilters.colorFilter(pixel(100, 100, 200), 0.5, 1.5, 0.5));
        // Factor 4: 50 drops below 0, 128 becomes 130, which is within tolerance, and 210 passes
        // 255.
        assertPixel(0, 128, 255, ImageFilters.contrast(pixel(50, 128, 210), 100.0));
        // With 32, 40 rounds to 32, 10 to 0, and 250 to 256, which is clamped.
        assertPixel(32, 0, 255, ImageFilters.colorDepth(pixel(40, 10, 250), 32));
    }

    @Test
    public void colourRulesKeepBrightnessAndTurnHue() {
        assertPixel(255, 255, 0, ImageFilters.colorize(pixel(255, 255, 255), Color.YELLOW));
        // Grey 128 has a luminance of about 0.5, which halves cyan's 255 to 128.
        assertPixel(0, 128, 128, ImageFilters.colorize(pixel(128, 128, 128), Color.CYAN));
        assertPixel(0, 255, 0, ImageFilters.tint(pixel(255, 0, 0), 120));
        // Blue's hue of 240 plus 120 wraps to 0, which is red.
        assertPixel(255, 0, 0, ImageFilters.tint(pixel(0, 0, 255), 120));
    }

    @Test
    public void fleaAddsRandomNoise() {
        Bitmap grey = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.argb(ALPHA, 128, 128, 128));
        Bitmap noisy = ImageFilters.flea(grey);
        Set<Integer> pixels = new HashSet<>();
        for (int x = 0; x < 32; x++)
            for (int y = 0; y < 32; y++) {
                assertEquals(ALPHA, Color.alpha(noisy.getPixel(x, y)));
                pixels.add(noisy.getPixel(x, y));
            }
        // With 1024 pixels and 129 noise levels, identical output everywhere is all but
        // impossible.
        assertTrue(pixels.size() > 1);
    }
}
