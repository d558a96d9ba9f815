/*
 * Sends the saved image to another app as a content URI from the app's FileProvider, either aimed
 * at one package or offered to all apps through a chooser. The subclasses only choose the package.
 */
package com.dorletec.mirrorreflectioneffect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the saved image (AppState.savedImagePath) as image/* with ACTION_SEND, handed on through
 * the app's FileProvider. With a package name only that app is asked, and a toast tells when it is
 * not installed; without one every app is offered through a chooser.
 */
class ShareImageClickListener implements View.OnClickListener {
    final Save_PreViewActivity previewActivity;
    final String packageName;

    ShareImageClickListener(Save_PreViewActivity previewActivity, String packageName) {
        this.previewActivity = previewActivity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        // The authority must match the provider declared for this package, and savedImagePath must
        // be set, since new File(null) throws NullPointerException.
        Uri uri = FileProvider.getUriForFile(previewActivity,
                previewActivity.getPackageName() + ".fileprovider", new File(AppState.savedImagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            previewActivity.startActivity(Intent.createChooser(intent, "Share Image"));
            return;
        }
        intent.setPackage(packageName);
        // No chooser is used here, so a missing app surfaces as ActivityNotFoundException.
        try {
            previewActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(previewActivity.getApplicationContext(), " app is not installed", Toast.LENGTH_LONG).show();
        }
    }
}
