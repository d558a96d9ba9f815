/*
 * Drives CropActivity under Robolectric from picture to editor. A left turn followed by done must
 * hand Reflection the turned picture, a drag must decide which part is cropped, and the menu must
 * share, rate and go home. Each test sets AppState.selectedBitmap through open before the activity
 * is built, because the screen takes its picture from there.
 */
package com.dorletec.mirrorreflectioneffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dorletec.mirrorreflectioneffect.CropClasses.CropperView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    private static CropActivity open(Bitmap picture) {
        AppState.selectedBitmap = picture;
        // setup() runs the activity through create, start and resume, so its views are laid out by
        // the time the test reads them.
        return Robolectric.buildActivity(CropActivity.class).setup().get();
    }

    @Test
    public void rotateThenDoneHandsReflectionTheTurnedPicture() {
        // This first screen only measures the crop view; its picture is not used again.
        CropperView probe = open(TestPhotos.pattern(10, 10)).cropView;
        // A picture that, once turned, has the crop view's own shape, so that all of it is inside.
        int width = probe.getWidth(), height = probe.getHeight();
        Bitmap picture = TestPhotos.pattern(height, width);
        CropActivity crop = open(picture);

        crop.findViewById(R.id.btn_rotate_left).performClick();
        crop.findViewById(R.id.btn_done).performClick();

        // The started intent itself builds the editor, just as the app would start it.
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(Reflection.class.getName(), next.getComponent().getClassName());
        Reflection editor = Robolectric.buildActivity(Reflection.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) editor.mainBottomImage.getDrawable()).getBitmap();
        assertEquals(width, shown.getWidth());
        assertEquals(height, shown.getHeight());
        // Turned left: the picture's top right corner is now the top left one.
        assertEquals(Color.red(picture.getPixel(height - 1, 0)), Color.red(shown.getPixel(0, 0)), 3);
        assertEquals(Color.green(picture.getPixel(height - 1, 0)), Color.green(shown.getPixel(0, 0)), 3);
    }

    @Test
    public void dragChoosesThePartThatIsCropped() {
        // Left half red, right half blue, much wider than the view: only a middle strip shows.
        Bitmap picture = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        picture.eraseColor(Color.RED);
        // Columns 100 to 199 become blue over the red fill.
        for (int x = 100; x < 200; x++)
            for (int y = 0; y < 20; y++)
                picture.setPixel(x, y, Color.BLUE);
        CropperView view = open(picture).cropView;

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moving 4990 to the right pushes offsetX far above 0, and moveTo clamps it back to 0,
        // leaving the picture's left end at the view's left edge.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5000, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5000, 10, 0));

        // Dragged right as far as it goes, the view holds the picture's left end, at its own size.
        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(20, cropped.getHeight());
        // For a 400 by 800 view, the scale is max(2, 40) = 40, so the crop is round(400 / 40) = 10
        // columns wide, all of them red.
        assertTrue(cropped.getWidth() < 100);
        assertEquals(Color.RED, cropped.getPixel(0, 0));
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() - 1, 19));
    }

    @Test
    public void menuSharesTheAppAndToastsWithoutAStore() {
        CropActivity crop = open(TestPhotos.pattern(10, 10));

        crop.onOptionsItemSelected(new RoboMenuItem(R.id.share_app));
        Intent share = shadowOf(crop).getNextStartedActivity();
        assertEquals("text/plain", share.getType());
        assertEquals(AppState.shareText + AppState.appStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        // From here on, Robolectric throws ActivityNotFoundException for any intent that no
        // activity resolves, so the market link fails as it would on a device without a store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        crop.onOptionsItemSelected(new RoboMenuItem(R.id.rate_us));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        // Home must return to MainActivity and finish this screen.
        crop.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }
}
