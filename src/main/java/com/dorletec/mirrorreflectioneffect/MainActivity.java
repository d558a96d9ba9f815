/*
 * Runs the home screen: it sets up the toolbar title and banner, opens the creations list, asks
 * for write storage permission, and starts the editing flow. A gallery tap sends a GET_CONTENT
 * request with code 100. onActivityResult decodes the returned image into AppState.selectedBitmap
 * and only then starts CropActivity, which reads the picture from there.
 */
package com.dorletec.mirrorreflectioneffect;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Home screen: picks a photo from the gallery for CropActivity, opens the saved creations, and asks
 * for the storage permission that the save needs.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Matches the requestPermissions call with its answer in onRequestPermissionsResult.
     */
    static final int STORAGE_PERMISSION_REQUEST = 1;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setTypeface(Typeface.createFromAsset(getAssets(), AppState.fontPath));
        setSupportActionBar(toolbar);
        // The built-in title is hidden so that only the toolbar's own TextView, set in the asset
        // font, shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        adView = findViewById(R.id.ad_view);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new MainAdListener(this));

        findViewById(R.id.my_creation).setOnClickListener(
                v -> startActivity(new Intent(this, My_Creation_Activity.class)));

        // This check runs every time the screen is created, so the request repeats on each launch
        // until it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal explains why the permission is needed and offers this app's settings page.
        if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_permission);
            dialog.findViewById(R.id.btn_settings).setOnClickListener(new SettingsDialogListener(this, dialog));
            dialog.show();
        }
    }

    // The gallery button, as Reflection.onclickhandler does in the editor.
    public void onclickhandler(View v) {
        // Public with a single View parameter so that a layout's android:onClick can name it;
        // other view ids are ignored.
        if (v.getId() == R.id.gallery) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            try {
                // onActivityResult looks for this code 100.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 100);
            } catch (android.content.ActivityNotFoundException ex1) {
                Toast.makeText(getApplicationContext(), "gallery not loaded", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // The chosen image becomes the picture and CropActivity opens, as in Reflection; the image is
    // read as MediaStore.Images.Media.getBitmap reads it.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without data and is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Uri selectedImageUri = data.getData();
            try (InputStream in = getContentResolver().openInputStream(selectedImageUri)) {
                AppState.selectedBitmap = BitmapFactory.decodeStream(in);
                startActivity(new Intent(this, CropActivity.class));
            } catch (IOException e) {
                // When the image cannot be opened, selectedBitmap keeps its old value and
                // CropActivity is not started.
                e.printStackTrace();
            }
        }
    }
}
