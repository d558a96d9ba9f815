/*
 * Tests of the Reflection editor, which shows a photo above an upside-down copy of it, cover the
 * mirror, filters and textures on the reflection, the sideways flip, switching tool panels, saving
 * and going back. Each test puts an 8 by 6 patterned photo into AppState's static bitmaps before
 * building the activity. AsyncTasks run on the calling thread, so background work is done once a
 * click returns. Only the results those tasks post still wait until the main looper is idled.
 */
package com.dorletec.mirrorreflectioneffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReflectionTest {
    /**
     * Each pixel's colour encodes its position (see TestPhotos), so a pixel that lands in the
     * wrong place shows up as a wrong value.
     */
    private final Bitmap photo = TestPhotos.pattern(8, 6);
    private Reflection editor;

    @Before
    public void openEditorOnCrop() {
        // The editor picks its picture up from these static fields, so they must hold the photo
        // before setup().
        AppState.selectedBitmap = photo;
        AppState.currentBitmap = photo;
        // Runs every AsyncTask's background work synchronously on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor = Robolectric.buildActivity(Reflection.class).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Row y of the expected picture must match row height-1-y of the reflection in every column;
     * for the 6-high photo, row 0 pairs with row 5.
     */
    private static void assertMirror(Bitmap expected, Bitmap reflection) {
        int height = expected.getHeight();
        for (int x = 0; x < expected.getWidth(); x++)
            for (int y = 0; y < height; y++)
                assertEquals(expected.getPixel(x, y), reflection.getPixel(x, height - 1 - y));
    }

    // The channel that src-over gives for a texture drawn at alpha over an opaque base.
    private static void assertBlend(int base, int texture, int alpha, int blended) {
        // Compares red, green and blue against base + (texture - base) * alpha / 255 within 2 for
        // rounding; for example, base 0, texture 255 and alpha 50 expect 50.0.
        int[] b = {Color.red(base), Color.green(base), Color.blue(base)};
        int[] t = {Color.red(texture), Color.green(texture), Color.blue(texture)};
        int[] r = {Color.red(blended), Color.green(blended), Color.blue(blended)};
        for (int c = 0; c < 3; c++)
            assertEquals(b[c] + (t[c] - b[c]) * alpha / 255.0, r[c], 2.0);
    }

    @Test
    public void openingShowsThePhotoAboveItsMirror() {
        assertTrue(shown(editor.mainBottomImage).sameAs(photo));
        assertMirror(photo, shown(editor.flipBottomImage));
    }

    @Test
    public void filterClickShowsTheFilteredReflectionAndNoneRestoresIt() {
        // Position 3 must give the inverted reflection checked below; null as the clicked view
        // only works while the gallery's listener ignores that argument.
        editor.effectGallery.performItemClick(null, 3, 3);
        // Lets the filter's posted result reach the reflection view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap inverted = shown(editor.flipBottomImage);
        // Pixel (2, 5) is in the photo's bottom row, which the mirror puts on row 0, so its
        // inverse must appear at (2, 0) of the reflection.
        int original = photo.getPixel(2, 5);
        assertEquals(Color.rgb(255 - Color.red(original), 255 - Color.green(original), 255 - Color.blue(original)),
                inverted.getPixel(2, 0));

        // Position 0 must drop the filter and bring back the plain mirror.
        editor.effectGallery.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertMirror(photo, shown(editor.flipBottomImage));
    }

    @Test
    public void textureAndSliderBlendOntoTheReflectionAlsoAfterAFilter() {
        // Only pixel (0, 0) of the second texture is read, so the checks assume the texture has
        // that same colour where it lands on reflection pixel (4, 0).
        int texture = BitmapFactory.decodeResource(editor.getResources(), AppState.textureIds[1]).getPixel(0, 0);
        // A bottom-row photo pixel, which the mirror moves to row 0 of the reflection.
        int base = photo.getPixel(4, 5);

        editor.reflectionGallery.performItemClick(null, 1, 1);
        // With the slider untouched, the texture is expected to be drawn at alpha 50.
        assertBlend(base, texture, 50, shown(editor.flipBottomImage).getPixel(4, 0));
        // setProgress fires the change listener, so the reflection must be redrawn at alpha 200
        // without another click.
        editor.opacitySeekBar.setProgress(200);
        assertBlend(base, texture, 200, shown(editor.flipBottomImage).getPixel(4, 0));

        // After inverting, choosing the texture again must blend over the inverted reflection and
        // keep alpha 200 from the slider.
        editor.effectGallery.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        editor.reflectionGallery.performItemClick(null, 1, 1);
        // The expected base is the inverted photo pixel, which shows the texture is laid on the
        // filtered reflection and not on the plain mirror.
        int inverted = Color.rgb(255 - Color.red(base), 255 - Color.green(base), 255 - Color.blue(base));
        assertBlend(inverted, texture, 200, shown(editor.flipBottomImage).getPixel(4, 0));
    }

    @Test
    public void flipMirrorsThePhotoSidewaysAndBack() {
        // One click mirrors left to right, so column 0 of the 8-wide photo lands in column 7.
        editor.flipImage.performClick();
        Bitmap sideways = shown(editor.mainBottomImage);
        assertEquals(photo.getPixel(0, 2), sideways.getPixel(7, 2));
        // The reflection follows the flipped picture: it is the sideways image turned upside down.
        assertMirror(sideways, shown(editor.flipBottomImage));

        // A second click must restore the original exactly, since sameAs compares size, config and
        // every pixel.
        editor.flipImage.performClick();
        assertTrue(shown(editor.mainBottomImage).sameAs(photo));
        assertMirror(photo, shown(editor.flipBottomImage));
    }

    @Test
    public void panelButtonShowsItsPanelAndHidesTheOthers() {
        editor.effectImage.performClick();
        assertEquals(View.VISIBLE, editor.effectLayout.getVisibility());

        // The frame button must open the reflection panel and hide both the effect panel and its
        // slider row.
        editor.frameImage.performClick();
        assertEquals(View.VISIBLE, editor.reflectionLayout.getVisibility());
        assertEquals(View.GONE, editor.effectLayout.getVisibility());
        assertEquals(View.GONE, editor.effectsSeekBarLayout.getVisibility());

        // A second click on the same button hides its panel as INVISIBLE rather than GONE, so the
        // panel still takes up its layout space.
        editor.frameImage.performClick();
        assertEquals(View.INVISIBLE, editor.reflectionLayout.getVisibility());
    }

    @Test
    public void saveWritesThePictureAndOpensThePreview() {
        editor.doneImage.performClick();
        // Runs the save's posted steps; only after them are savedImagePath set and the preview
        // started.
        shadowOf(Looper.getMainLooper()).idle();

        File saved = new File(AppState.savedImagePath);
        // The file must sit directly in AppState.folderName and its name must begin with
        // AppState.filePrefix.
        assertEquals(AppState.folderName, saved.getParentFile().getName());
        assertTrue(saved.getName().startsWith(AppState.filePrefix));
        Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
        // The written picture must be the size of saveLayout, which ties the saved content to that
        // view.
        assertEquals(editor.saveLayout.getWidth(), decoded.getWidth());
        assertEquals(editor.saveLayout.getHeight(), decoded.getHeight());

        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(Save_PreViewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void failedSaveSaysSoAndOpensNoPreview() throws Exception {
        // A plain file where the folder belongs, so the picture cannot be written.
        File folder = new File(Environment.getExternalStorageDirectory(), AppState.folderName);
        // createNewFile returns true only if nothing existed at that path, so this also proves
        // that storage started out empty.
        assertTrue(folder.createNewFile());
        editor.doneImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The text must match the app's toast exactly.
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // A failed save must send no broadcast at all.
        assertTrue(shadowOf(editor).getBroadcastIntents().isEmpty());
    }

    @Test
    public void backReturnsHome() {
        // Back must start MainActivity as well as finish the editor.
        editor.onBackPressed();
        Intent home = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
