/*
 * Holds, in static fields shared by every screen for the life of the process, the picture as it
 * moves through the edit, the reflection's modes, and fixed folder, font, link and thumbnail
 * values. Screens write and read these fields directly, so each screen relies on an earlier one
 * having set what it reads, as CropActivity relies on selectedBitmap.
 */
package com.dorletec.mirrorreflectioneffect;

import android.graphics.Bitmap;

/**
 * State that the screens share: the picture at each step of the edit, the reflection's mode, and
 * the app's fixed names, links and art.
 */
public class AppState {
    // selectedBitmap is the picked photo until CropActivity replaces it with the crop.
    public static Bitmap selectedBitmap, currentBitmap, flippedBitmap, savedBitmap;
    // reflectionMode 1 shows originalReflection, the unfiltered reflection; 2 shows
    // filteredReflection. Textures blend onto the one that the mode names.
    public static Bitmap originalReflection, filteredReflection;
    public static int reflectionMode, filterMode;

    /**
     * The file that ShareImageClickListener shares; it has to be set before any share button is
     * tapped.
     */
    public static String savedImagePath;
    /**
     * The folder under external storage whose files My_Creation_Activity lists.
     */
    public static String folderName = "MirrorReflectionEffect";
    public static String filePrefix = "Reflection_";
    public static String fontPath = "fonts/title.ttf";

    public static String shareText = "Make a mirror reflection of your photos with this app: ";
    /**
     * shareText followed by this link is exactly the share text that CropActivityTest expects.
     */
    public static String appStoreUrl = "market://details?id=com.dorletec.mirrorreflectioneffect";
    public static String moreAppsUrl = "market://search?q=pub:dorletec";

    // One thumb for each filter position from 0 to 10 in FilterItemClickListener.
    public static int[] effectThumbs = {R.drawable.effect_none, R.drawable.effect_bright,
            R.drawable.effect_contrast, R.drawable.effect_invert, R.drawable.effect_cyan,
            R.drawable.effect_yellow, R.drawable.effect_boost, R.drawable.effect_red,
            R.drawable.effect_noise, R.drawable.effect_depth, R.drawable.effect_tint};
    public static int[] reflectionThumbs = {R.drawable.texture_1, R.drawable.texture_2,
            R.drawable.texture_3};
    // The texture list shows the textures themselves, so each thumb is the texture it blends.
    public static int[] textureIds = reflectionThumbs;
}
