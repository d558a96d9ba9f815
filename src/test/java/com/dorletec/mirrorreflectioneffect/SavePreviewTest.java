/*
 * Tests of the screen shown after a save check four things: it shows the saved file's path and
 * picture, it goes back on the Up button, it shares the file through each app button and through
 * the system chooser, and it toasts when the named app is missing. The saved picture is a 12 by 9
 * PNG under AppState.folderName on external storage. Its path goes into AppState.savedImagePath
 * before the activity opens, since the screen reads it from there.
 */
package com.dorletec.mirrorreflectioneffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavePreviewTest {
    private Save_PreViewActivity preview;

    @Before
    public void openAfterASave() throws Exception {
        // Written into the same folder the app saves to, so the shared Uri's path can be checked
        // to end in folderName/saved.jpg.
        File saved = new File(Environment.getExternalStorageDirectory(), AppState.folderName + "/saved.jpg");
        AppState.savedImagePath = TestPhotos.savePng(TestPhotos.pattern(12, 9), saved).getPath();
        preview = Robolectric.buildActivity(Save_PreViewActivity.class).setup().get();
    }

    private static void assertSharesTheSavedImage(Intent share) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertTrue(image.getPath().endsWith(AppState.folderName + "/saved.jpg"));
    }

    @Test
    public void showsTheSavedPathAndImageAndGoesBack() {
        assertEquals(AppState.savedImagePath, preview.pathtv.getText().toString());
        // 12 is the width of the saved pattern, so the image shown must be that file.
        assertEquals(12, preview.savedImage.getDrawable().getIntrinsicWidth());

        // android.R.id.home is the action bar's Up item; selecting it must finish the screen.
        preview.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(preview.isFinishing());
    }

    // One test, since FileProvider keeps the first storage root that it sees for the whole run.
    @Test
    public void shareButtonsHandOnTheSavedImage() {
        // The i-th button must share to the i-th package, so both arrays must keep the same length
        // and order.
        int[] buttons = {R.id.iv_whatsapp, R.id.iv_instagram, R.id.iv_facebook, R.id.iv_Twitter};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            preview.findViewById(buttons[i]).performClick();
            Intent share = shadowOf(preview).getNextStartedActivity();
            assertEquals(packages[i], share.getPackage());
            assertSharesTheSavedImage(share);
        }

        // Share more must wrap a share with no package in a chooser, leaving the choice of app to
        // the user.
        preview.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(share.getPackage());
        assertSharesTheSavedImage(share);

        // Without the named app installed, a toast tells so instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, which the app must turn into this toast.
        for (int button : buttons) {
            // Clears earlier toasts so that each button's own toast is the one checked.
            ShadowToast.reset();
            preview.findViewById(button).performClick();
            assertNull(shadowOf(preview).getNextStartedActivity());
            // The text starts with a space, exactly as the app shows it.
            assertEquals(" app is not installed", ShadowToast.getTextOfLatestToast());
        }
    }
}
