/*
 * Tests of the saved-creations screen first write two pictures into the app's folder on external
 * storage and then open the screen. The pictures must show as two square grid cells. Tapping one
 * must open the preview for that file, use up the interstitial ad and then load it again.
 */
package com.dorletec.mirrorreflectioneffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private File first, second;
    private My_Creation_Activity creations;
    private GridView grid;

    @Before
    public void openWithTwoSavedImages() throws Exception {
        // Writes into the folder the app lists, AppState.folderName under external storage; the
        // names end in .jpg but hold PNG data, which BitmapFactory decodes by content.
        File folder = new File(Environment.getExternalStorageDirectory(), AppState.folderName);
        first = TestPhotos.savePng(TestPhotos.pattern(10, 10), new File(folder, "a.jpg"));
        // The second picture is 20 wide, so the preview check can tell it from the 10-wide first
        // one.
        second = TestPhotos.savePng(TestPhotos.pattern(20, 10), new File(folder, "b.jpg"));
        creations = Robolectric.buildActivity(My_Creation_Activity.class).setup().get();
        grid = creations.findViewById(R.id.creation_grid);
    }

    @Test
    public void savedImagesShowAsSquareCells() {
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            SquareImageView cell = (SquareImageView) grid.getChildAt(i);
            assertNotNull(cell.getDrawable());
            assertEquals(cell.getWidth(), cell.getHeight());
        }
    }

    @Test
    public void tapOpensThePreviewAndTheInterstitialLoadsAgain() {
        // The InterstitialAd stub delivers its posted load while setup() idles the looper, so the
        // ad is already loaded here.
        assertTrue(creations.interstitialAd.isLoaded());
        // Position 1 must be b.jpg, as the extra checked below shows, so the grid has to keep the
        // files in that order.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Showing the stub ad clears its loaded flag at once, before any posted task runs.
        assertFalse(creations.interstitialAd.isLoaded());

        Intent next = shadowOf(creations).getNextStartedActivity();
        assertEquals(second.getPath(), next.getStringExtra(My_Creation_Preview_Activity.EXTRA_PATH));
        My_Creation_Preview_Activity preview = Robolectric.buildActivity(My_Creation_Preview_Activity.class, next).setup().get();
        ImageView image = preview.findViewById(R.id.creation_image);
        assertEquals(20, image.getDrawable().getIntrinsicWidth());

        // Runs the stub's posted onAdClosed; by the next check the app must have asked for a new
        // ad and the stub must have filled it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(creations.interstitialAd.isLoaded());
    }
}
