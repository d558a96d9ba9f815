/*
 * Lists the saved images as a grid and opens one at full size on a tap, showing an interstitial ad
 * if one is ready. The files come from a single listing in onCreate, so images saved later appear
 * only when the screen is created again. The interstitial is created after the click listener is
 * set, which works because clicks arrive only after onCreate returns.
 */
package com.dorletec.mirrorreflectioneffect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Arrays;

/**
 * The images saved in AppState.folderName, a square cell each; a tap opens one in
 * My_Creation_Preview_Activity.
 */
public class My_Creation_Activity extends AppCompatActivity {
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_creation);

        File[] images = new File(Environment.getExternalStorageDirectory(), AppState.folderName).listFiles();
        // listFiles returns null when the folder is missing or cannot be read, so an empty grid
        // shows instead.
        if (images == null)
            images = new File[0];
        // Files sort by path name, so the grid follows file-name order.
        Arrays.sort(images);
        GridView grid = findViewById(R.id.creation_grid);
        // Resource id 0 is never inflated, because getView builds each cell itself.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SquareImageView cell = new SquareImageView(getContext());
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setImageURI(Uri.fromFile(getItem(position)));
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            File image = (File) parent.getItemAtPosition(position);
            startActivity(new Intent(this, My_Creation_Preview_Activity.class)
                    .putExtra(My_Creation_Preview_Activity.EXTRA_PATH, image.getPath()));
            if (interstitialAd.isLoaded())
                interstitialAd.show();
        });

        adView = findViewById(R.id.ad_view);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new CreationAdListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new CreationAdReloadListener(this));
        reloadInterstitialAd();
    }

    void reloadInterstitialAd() {
        // Skips the request while one is in flight or an ad is already waiting, so calling it
        // again never starts a second load.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
