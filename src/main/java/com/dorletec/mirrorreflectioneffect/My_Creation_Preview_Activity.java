/*
 * Shows a single saved image full screen with a banner, reading the image's path from the
 * EXTRA_PATH extra of the intent that started it.
 */
package com.dorletec.mirrorreflectioneffect;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows one saved image, whose path My_Creation_Activity hands on as EXTRA_PATH.
 */
public class My_Creation_Preview_Activity extends AppCompatActivity {
    /**
     * The starting intent must carry this extra.
     */
    static final String EXTRA_PATH = "path";
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_creation_preview);
        ImageView image = findViewById(R.id.creation_image);
        // The plain path is turned into a Uri, and the ImageView decodes it on the main thread.
        image.setImageURI(Uri.parse(getIntent().getStringExtra(EXTRA_PATH)));

        adView = findViewById(R.id.ad_view);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new CreationPreviewAdListener(this));
    }
}
