/*
 * Click handler for a settings dialog shown from MainActivity. It opens the system
 * application-details screen for this app's package and then dismisses the dialog it was given.
 */
package com.dorletec.mirrorreflectioneffect;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SettingsDialogListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Dialog settingsDialog;

    SettingsDialogListener(MainActivity mainActivity, Dialog settingsDialog)
    {
        this.mainActivity= mainActivity;
        this.settingsDialog= settingsDialog;
    }
    @Override
    public void onClick(View v) {

        final Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mainActivity.getPackageName(), null));
        // NEW_TASK starts the settings screen in its own task rather than on top of this app's
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivity.startActivity(intent);
        // The dialog is dismissed after the settings screen is requested, so it is gone when the
        // user returns.
        settingsDialog.dismiss();

    }
}
