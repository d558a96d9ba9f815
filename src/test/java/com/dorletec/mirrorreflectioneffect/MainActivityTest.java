/*
 * Robolectric tests of the home screen check three things: that the manifest's launcher intent
 * opens MainActivity with its banner shown, that a refused storage permission leads through a
 * dialog to this app's system settings page, and that an image picked through the chooser reaches
 * CropActivity whole. Each test builds a fresh activity with setup(), which runs it through
 * create, start and resume. Each test then reads from the activity's shadow what it started,
 * instead of launching anything.
 */
package com.dorletec.mirrorreflectioneffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentOpensHomeScreenWithBanner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest instead of naming MainActivity, so a launcher
        // entry that points at another activity fails at the cast below.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The banner can only be visible once the stub AdView's posted onAdLoaded has run, which
        // setup() allows by idling the main looper after its lifecycle steps.
        MainActivity home = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        // The layout hides the banner until MainAdListener hears that it is loaded.
        assertEquals(View.VISIBLE, home.adView.getVisibility());
    }

    @Test
    public void refusedStoragePermissionOffersThisAppsSettings() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // No permission is granted in this test, so setup() alone must already have asked for
        // storage.
        assertArrayEquals(storage, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // Feeds in the answer a refusal gives, with the activity's own request code so that its
        // handler takes the refusal branch.
        home.onRequestPermissionsResult(MainActivity.STORAGE_PERMISSION_REQUEST, storage,
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The settings button must both start the details page and dismiss the dialog, as the
        // checks below require.
        dialog.findViewById(R.id.btn_settings).performClick();

        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data must be a package: Uri naming this app, so that the settings screen opens on
        // this app's page.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chosenImageOpensCropScreenWithIt() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The gallery button must start a chooser for a result; receiveResult below finds the
        // request code again from this same chooser intent.
        home.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        // 30 by 20 lets the width check catch a swapped or rotated result, and the far corner (29,
        // 19) shows that nothing was cut or shifted at the edge.
        Bitmap photo = TestPhotos.pattern(30, 20);
        File file = TestPhotos.savePng(photo, new File(home.getCacheDir(), "photo.png"));
        // Answers the chooser as a gallery would, with a file Uri to the PNG in the app's cache
        // directory.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, next).setup().get();
        // The cast requires CropActivity to have put a BitmapDrawable into its crop view.
        Bitmap shown = ((BitmapDrawable) crop.cropView.getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(photo.getPixel(29, 19), shown.getPixel(29, 19));
    }
}
