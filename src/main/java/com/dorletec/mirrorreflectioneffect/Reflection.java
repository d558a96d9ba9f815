/*
 * Screen that shows the picked image with a vertically mirrored copy beneath it and lets the user
 * change that reflection before saving the composed result. Shared state passes through AppState:
 * onCreate reads selectedBitmap and publishes the flipped copy as flippedBitmap and
 * originalReflection. EffectProcessingTask filters the flipped copy off the UI thread and stores
 * the result as filteredReflection. saveImage renders saveLayout's drawing cache to a PNG and
 * records its path in AppState.savedImagePath for Save_PreViewActivity. Click, seek-bar and
 * gallery listeners each receive this activity, and onCreate attaches them only after the views
 * are looked up.
 */
package com.dorletec.mirrorreflectioneffect;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Reflection extends AppCompatActivity {


    /**
     * The view fields are assigned only in onCreate, and the listeners attached there depend on
     * them being non-null.
     */
    ImageView effectImage, flipImage, frameImage, opacityImage, doneImage;
    LinearLayout reflectionLayout, effectLayout, effectsSeekBarLayout;
    SeekBar opacitySeekBar;
    Gallery effectGallery, reflectionGallery;
    String filterName;
    RelativeLayout saveLayout;
    ImageView mainBottomImage = null, flipBottomImage = null;
    /**
     * flippedBitmap is the upside-down copy made in onCreate and is the input to every filter;
     * filteredBitmap is the field that EffectProcessingTask writes and returns.
     */
    Bitmap filteredBitmap, textureBitmap, blendedReflection, flippedBitmap;
    private InterstitialAd interstitialAd;
    AdView adView;

    Animation inAnimation;
    Animation outAnimation;

    /**
     * Starting values for the flip and panel counters; this class only initialises them, flipState
     * to 1 and the three panel states to 0.
     */
    int flipState = 1, effectPanelState = 0, texturePanelState = 0, opacityPanelState = 0;

    // Draws bmp1, then bmp2 scaled to bmp1's size on top, each with its own alpha.
    public static Bitmap blendBitmaps(Bitmap bmp1, Bitmap bmp2, int alpha1, int alpha2) {
        int width = bmp1.getWidth(), height = bmp1.getHeight();
        // ARGB_8888 keeps an alpha channel, so when both alphas are below 255 the result stays
        // partly transparent.
        Bitmap newbmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // bmp2 is stretched rather than cropped to bmp1's size, so a 50x80 texture over a 400x600
        // image covers all 400x600 pixels; filter false means no bilinear smoothing.
        bmp2 = Bitmap.createScaledBitmap(bmp2, width, height, false);
        Canvas canvas = new Canvas(newbmp);
        Paint p = new Paint();
        // Alphas use Paint's 0 to 255 range; for example, alpha1 255 and alpha2 128 draws bmp2 at
        // about half strength over a fully opaque bmp1.
        p.setAlpha(alpha1);
        canvas.drawBitmap(bmp1, 0, 0, p);
        p = new Paint();
        p.setAlpha(alpha2);
        canvas.drawBitmap(bmp2, 0, 0, p);

        return newbmp;
    }

    /**
     * Requires interstitialAd to exist already, because it is used here without a null check. A
     * load is requested only while both isLoading() and isLoaded() return false.
     */
    private void requestInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

    }

    final void openSavePreview() {

        try {

            // The preview screen is started from the application context; any exception is printed
            // and the user stays on this screen.
            startActivity(new Intent(getApplicationContext(), Save_PreViewActivity.class));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the interstitial when isLoaded() returns true and otherwise opens the preview directly. A
     * null ad also falls through to the preview.
     */
    final void showAdThenPreview() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openSavePreview();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by the gallery chooser in onclickhandler. The picked image
        // is stored in AppState.selectedBitmap before CropActivity starts; on IOException nothing
        // is started.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The chosen image's content Uri comes back as the intent's data.
                    Uri selectedImageUri = data.getData();
                    try {
                        // getBitmap decodes the full-size image synchronously on the UI thread
                        // before CropActivity starts.
                        AppState.selectedBitmap = MediaStore.Images.Media.
                                getBitmap(getContentResolver(), selectedImageUri);
                        startActivity(new Intent(Reflection.this, CropActivity.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }


    @Override
    public void onBackPressed() {
        try {

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity to the front and drops activities above it
            // from the task instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The unfiltered reflection is released before leaving this screen.
            AppState.originalReflection = null;
            finish();
            startActivity(intent);
        } catch (NoClassDefFoundError e) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any of the findViewById calls below can return its
        // views.
        setContentView(R.layout.reflection);


        // A NullPointerException anywhere in this block skips the rest of it, but the code after
        // the block still runs and needs the views assigned here.
        try {

            effectsSeekBarLayout = (LinearLayout) findViewById(R.id.effectsseekbar);
            reflectionLayout = (LinearLayout) findViewById(R.id.reflectionlayout);
            effectLayout = (LinearLayout) findViewById(R.id.effect_layout);
            reflectionGallery = (Gallery) findViewById(R.id.reflectiongaleery);
            effectGallery = (Gallery) findViewById(R.id.effectgallery);
            saveLayout = (RelativeLayout) findViewById(R.id.rlsave);


            mainBottomImage = (ImageView) findViewById(R.id.ivmainbottom);
            flipBottomImage = (ImageView) findViewById(R.id.ivflipbottom);

            inAnimation = AnimationUtils.loadAnimation(this, R.anim.in);
            outAnimation = AnimationUtils.loadAnimation(this, R.anim.out);

            effectImage = (ImageView) findViewById(R.id.effect);

            flipImage = (ImageView) findViewById(R.id.flip);
            doneImage = (ImageView) findViewById(R.id.ivdone);

            frameImage = (ImageView) findViewById(R.id.ivframe);

            opacityImage = (ImageView) findViewById(R.id.ivopacity);
            opacitySeekBar = (SeekBar) findViewById(R.id.seekopacity);


            // AppState.selectedBitmap must be non-null here, because the flip below calls getWidth
            // on it.
            mainBottomImage.setImageBitmap(AppState.selectedBitmap);


            Bitmap bitMap = AppState.selectedBitmap;
            Matrix matrix = new Matrix();
            // preScale with y equal to -1 mirrors vertically, and createBitmap shifts the result
            // back into positive coordinates, so a 400x600 image gives a 400x600 upside-down copy.
            matrix.preScale(1.0f, -1.0f);
            flippedBitmap = Bitmap
                    .createBitmap(bitMap, 0, 0, bitMap.getWidth(),
                            bitMap.getHeight(), matrix, false);
            // The same flipped bitmap object is published as both flippedBitmap and
            // originalReflection.
            AppState.flippedBitmap = flippedBitmap;

            flipBottomImage.setImageBitmap(AppState.flippedBitmap);

            AppState.originalReflection = flippedBitmap;
            // reflectionMode is 1 for the unfiltered reflection and becomes 2 once
            // EffectProcessingTask delivers a filtered bitmap.
            AppState.reflectionMode = 1;


            reflectionGallery.setSpacing(2);



            // The adapters build their thumbnails from AppState.reflectionThumbs and
            // AppState.effectThumbs.
            reflectionGallery.setAdapter(new ReflectionAdapter(this));

            effectGallery.setAdapter(new EffectsAdapter(this));
            effectGallery.setSpacing(2);

            // The interstitial has to be created and given its unit id and listener before
            // requestInterstitialAd, which uses it without a null check.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
            interstitialAd.setAdListener(new AdClosedListener(this));
            requestInterstitialAd();


            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.app_name);
            TextView title = toolbar.findViewById(R.id.toolbar_title);
            // The toolbar title's typeface is loaded from the asset at AppState.fontPath, and a
            // wrong path fails here.
            Typeface myfont = Typeface.createFromAsset(getAssets(), AppState.fontPath);
            title.setTypeface(myfont);
            setSupportActionBar(toolbar);

            // getSupportActionBar only returns the toolbar after setSupportActionBar has been
            // called.
            getSupportActionBar().setTitle(R.string.app_name);


            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);

            // Elevation is applied only on API 21 and later, and the 25 is in pixels.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(25);
            }
        } catch (NullPointerException e) {

        }

        adView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // AdLoadListener is given this activity so it can reach the banner when its callbacks
        // fire.
        adView.setAdListener(new AdLoadListener(this));


        effectImage.setOnClickListener(new EffectPanelToggleListener(this));
        frameImage.setOnClickListener(new TexturePanelToggleListener(this));
        opacityImage.setOnClickListener(new OpacityPanelToggleListener(this));
        flipImage.setOnClickListener(new FlipImageClickListener(this));
        // The opacity starts at 50 and is set before the change listener is attached, so this
        // initial value never reaches OpacitySeekBarListener.
        opacitySeekBar.setProgress(50);

        opacitySeekBar
                .setOnSeekBarChangeListener(new OpacitySeekBarListener(this));


        reflectionGallery.setOnItemClickListener(new TextureItemClickListener(this));

        doneImage.setOnClickListener(new SaveClickListener(this));

        effectGallery.setOnItemClickListener(new FilterItemClickListener(this));


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves exactly like the back button, and returning true keeps the
        // superclass from handling it again.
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
            // with no separator added.
            String shareBodyText = AppState.shareText + AppState.appStoreUrl;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            startActivity(intent);
        } else if (item.getItemId() == R.id.moreapp) {
            Uri uri = Uri.parse(AppState.moreAppsUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Without an app to open the store link, a toast is shown instead of crashing.
            try {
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
        // Every item except home reaches the superclass, whose return value is passed back.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public with a single View parameter, the signature a layout's onClick attribute calls; only
     * the R.id.gallery view is handled and any other id does nothing.
     */
    public void onclickhandler(View v) {

        switch (v.getId()) {
            case R.id.gallery:
                Intent intent = new Intent();

                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                try {
                    // The chooser lists apps that can return any image type, and request code 100
                    // is the one onActivityResult checks.
                    startActivityForResult(Intent.createChooser(intent,
                            "Select Picture"), 100);
                } catch (android.content.ActivityNotFoundException ex1) {
                    Toast.makeText(getApplicationContext(),
                            "gallery not loaded", Toast.LENGTH_SHORT).show();

                }

                break;

        }
    }


    /**
     * Applies the filter named by the outer filterName to flippedBitmap off the UI thread, then
     * shows the result in the bottom image. The Bitmap arguments passed to execute are never read.
     */
    class EffectProcessingTask extends AsyncTask<Bitmap, String, Bitmap> {
        ProgressDialog pDialog;

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {

            try {

                // Names are compared with ==, by reference, so a match needs the same String
                // instance; string literals are interned, so passing one of these literals
                // matches.
                if (Reflection.this.filterName == "invert") {
                    Reflection.this.filteredBitmap = ImageFilters.invert(flippedBitmap);
                } else if (Reflection.this.filterName == "tint") {
                    Reflection.this.filteredBitmap = ImageFilters.tint(flippedBitmap, 100);
                } else if (Reflection.this.filterName == "britness") {
                    Reflection.this.filteredBitmap = ImageFilters.brightness(flippedBitmap, 80);
                } else if (Reflection.this.filterName == "boost") {
                    Reflection.this.filteredBitmap = ImageFilters.boost(flippedBitmap, 1, 40.0f);
                } else if (Reflection.this.filterName == "colorfilter") {
                    Reflection.this.filteredBitmap = ImageFilters.colorFilter(flippedBitmap, 255.0, 0.0, 0.0);
                } else if (Reflection.this.filterName == "contras") {
                    Reflection.this.filteredBitmap = ImageFilters.contrast(flippedBitmap, 10.0);
                } else if (Reflection.this.filterName == "yellow") {
                    Reflection.this.filteredBitmap = ImageFilters.colorize(flippedBitmap, Color.YELLOW);
                } else if (Reflection.this.filterName == "depth32") {
                    Reflection.this.filteredBitmap = ImageFilters.colorDepth(flippedBitmap, 32);
                } else if (Reflection.this.filterName == "flea") {
                    Reflection.this.filteredBitmap = ImageFilters.flea(flippedBitmap);
                } else if (Reflection.this.filterName == "cyan") {
                    Reflection.this.filteredBitmap = ImageFilters.colorize(flippedBitmap, Color.CYAN);
                } else if (Reflection.this.filterName == "none") {
                    // "none" restores the unfiltered reflection saved in onCreate.
                    Reflection.this.filteredBitmap = AppState.originalReflection;
                }

            } catch (Exception e) {
                // On a failed filter, the exception is printed and whatever filteredBitmap held
                // before is returned.
                e.printStackTrace();
            }


            // The field is returned, so an unmatched name also returns the previous result, which
            // is null if no filter has run yet.
            return filteredBitmap;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null result means no filter has produced a bitmap yet; the UI is left unchanged
            // apart from the toast.
            if (bitmap != null) {
                flipBottomImage.setImageBitmap(bitmap);

                // The filtered reflection is published to AppState, and reflectionMode 2 marks
                // that the bottom image now shows it.
                AppState.filteredReflection = bitmap;

                AppState.reflectionMode = 2;

                pDialog.dismiss();

            } else {
                pDialog.dismiss();
                Toast.makeText(Reflection.this, "Image Does Not exist or Network Error",
                        Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created on the UI thread before the background work starts, so
            // onPostExecute can always dismiss it.
            pDialog = new ProgressDialog(Reflection.this);
            pDialog.setMessage("Loading Image ....");
            pDialog.show();
            // Setting this after show() still stops the back button from closing the dialog while
            // the filter runs.
            pDialog.setCancelable(false);

        }
    }

    /**
     * Returns false, after a failure toast and with no partial file left, when the file cannot be
     * written.
     */
    public boolean saveImage() {


        // The drawing cache renders saveLayout as it currently appears, so the PNG holds exactly
        // the on-screen composition.
        saveLayout.setDrawingCacheEnabled(true);
        AppState.savedBitmap = saveLayout.getDrawingCache();

        File file, folder;

        // Files go under the external storage root, in the folder AppState.folderName, which
        // mkdirs creates if it is missing.
        String root = Environment.getExternalStorageDirectory().toString();

        folder = new File(root + "/" + AppState.folderName);
        folder.mkdirs();
        // The name is AppState.filePrefix followed by the current time in milliseconds, for
        // example prefix then 123456789 then .png.
        file = new File(folder, AppState.filePrefix + System.currentTimeMillis() + ".png");
        // The path is published before the write, so it is set even when the save then fails.
        AppState.savedImagePath = file.getPath();


        // A file already at this timestamped name is deleted and recreated empty.
        if (file.exists())
            file.delete();
        try {
            if (!file.exists()) {
                file.createNewFile();

            }
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so compress ignores the quality argument of 10; a false return
                // is turned into an IOException so the catch removes the file.
                if (!AppState.savedBitmap.compress(Bitmap.CompressFormat.PNG, 10, fOut))
                    throw new IOException("Could not write " + file);
            } finally {
                // The stream is closed on both the success and failure paths.
                fOut.close();
            }
            saveLayout.setDrawingCacheEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            Toast.makeText(getApplicationContext(), "Save failed", Toast.LENGTH_SHORT).show();
            return false;
        }
        Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
        // The media scanner broadcast lets gallery apps index the new file without waiting for a
        // rescan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(AppState.savedImagePath)));
        sendBroadcast(intent);
        return true;

    }


}
