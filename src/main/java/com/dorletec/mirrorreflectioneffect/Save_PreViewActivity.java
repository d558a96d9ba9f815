/*
 * Screen shown after a save: it displays the saved file's path and image from
 * AppState.savedImagePath and loads a banner ad. It also wires five share buttons to their own
 * listener classes, each given this activity. The toolbar and options menu repeat Reflection's
 * setup, with share-app, more-apps and rate-us entries and Up acting as back.
 */
package com.dorletec.mirrorreflectioneffect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Save_PreViewActivity extends AppCompatActivity {
    TextView pathtv;
    ImageView savedImage, whatsappBtn, facebookBtn, instagramBtn, twitterBtn, shareMoreBtn;
    AdView adView;

    @Override
    public void onBackPressed() {
        // Back only uses the default behaviour, returning to the previous screen in the task.
        super.onBackPressed();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_image_preview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        // The custom font goes on the toolbar_title TextView inside the toolbar, loaded from
        // AppState.fontPath.
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Typeface myfont = Typeface.createFromAsset(getAssets(), AppState.fontPath);
        title.setTypeface(myfont);
        setSupportActionBar(toolbar);
        // The action bar's own title is cleared after setSupportActionBar.
        getSupportActionBar().setTitle(null);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Elevation is applied only on API 21 and later, and the value is in pixels.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25);
        }

        pathtv = (TextView) findViewById(R.id.ic_path);
        savedImage = (ImageView) findViewById(R.id.PreviewImagView);

        // AppState.savedImagePath must be non-null here, because Uri.parse is called on it; a
        // plain file path parses to a Uri with no scheme.
        pathtv.setText(AppState.savedImagePath);
        Uri uri = Uri.parse(AppState.savedImagePath);
        savedImage.setImageURI(uri);


        adView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // SavePreviewAdListener receives this activity so its callbacks can reach the screen's
        // banner.
        adView.setAdListener(new SavePreviewAdListener(this));

        whatsappBtn = (ImageView) findViewById(R.id.iv_whatsapp);
        instagramBtn = (ImageView) findViewById(R.id.iv_instagram);
        facebookBtn = (ImageView) findViewById(R.id.iv_facebook);
        shareMoreBtn = (ImageView) findViewById(R.id.iv_Share_More);
        twitterBtn = (ImageView) findViewById(R.id.iv_Twitter);

        // Each button gets a separate listener instance holding this activity, so the share target
        // is chosen by listener class rather than by view id.
        whatsappBtn.setOnClickListener(new WhatsAppClickListener(this));
        instagramBtn.setOnClickListener(new InstagramClickListener(this));
        facebookBtn.setOnClickListener(new FacebookClickListener(this));
        shareMoreBtn.setOnClickListener(new ShareMoreClickListener(this));
        twitterBtn.setOnClickListener(new TwitterClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up routes through onBackPressed, and returning true stops the superclass from handling
        // the item again.
        if (item.getItemId() == android.R.id.home) {
            try {

                onBackPressed();

            } catch (Exception e) {

                e.printStackTrace();
            }
            return true;
        }
        if (item.getItemId() == R.id.share_app) {
            // The shared text is AppState.shareText with AppState.appStoreUrl appended directly,
            // with no separator.
            String shareBodyText = AppState.shareText + AppState.appStoreUrl;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            startActivity(intent);
        } else if (item.getItemId() == R.id.moreapp) {
            Uri uri = Uri.parse(AppState.moreAppsUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Without an app to open the store link, a toast is shown instead of crashing.
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        else if (item.getItemId() == R.id.rate_us) {
            Uri uri = Uri.parse(AppState.appStoreUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        // Every item except home falls through to the superclass, whose return value is passed
        // back.
        return super.onOptionsItemSelected(item);
    }


}
