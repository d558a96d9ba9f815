/*
 * Shows the bitmap from AppState.selectedBitmap in a CropperView and lets the user turn it with
 * two rotate buttons. On Done, the cropped result is handed to the Reflection editor through
 * AppState. onCreate wires the buttons, the toolbar, the banner and the interstitial. The
 * interstitial is created there before reloadInterstitialAd first dereferences it. The toolbar
 * menu handles Up, sharing and two store links.
 */
package com.dorletec.mirrorreflectioneffect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorletec.mirrorreflectioneffect.CropClasses.CropperView;
import com.dorletec.mirrorreflectioneffect.util.BitmapLoader;
import com.dorletec.mirrorreflectioneffect.util.ImageRotator;

public class CropActivity extends AppCompatActivity implements View.OnClickListener {

    CropperView cropView;
    private Bitmap sourceBitmap;
    AdView adView;
    int position;
    private InterstitialAd interstitialAd;
	
    /**
     * Chooses the branch runPendingAction takes: 0 saves the crop and opens Reflection, 1 opens
     * Reflection without touching AppState, and any other value does nothing.
     */
    int pendingAction = 0;

    // Runs when no loaded interstitial can be shown; nothing else to do.
    final void proceedAfterAd(){
    }

    /**
     * Any exception from either branch is printed and swallowed, so the user stays on this screen
     * with no message.
     */
    private void runPendingAction(){
        if (pendingAction==0){
            try{
                saveCroppedAndReturn();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        } else if (pendingAction==1){
            try{
                startActivity(new Intent(this, Reflection.class));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        
        cropView = (CropperView) findViewById(R.id.img);
        
        // The loaded bitmap is also kept in sourceBitmap, the base every rotation works from. If
        // it is null, rotateBitmap does nothing.
        sourceBitmap = BitmapLoader.loadBitmap(AppState.selectedBitmap, this, this, true);
        cropView.setImageBitmap(sourceBitmap);
        
        Intent i = getIntent();
    	position = i.getIntExtra("pos", 0);

        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_rotate_left).setOnClickListener(this);
        findViewById(R.id.btn_rotate_right).setOnClickListener(this);
        
        adView=(AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new CropAdListener(this));
        
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setTypeface(
                Typeface.createFromAsset(getAssets(), AppState.fontPath));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
		   
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        	actionBar.setElevation(25.0F);
        
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new CropAdReloadListener(this));
        // Runs only after the ad unit id and listener are set, so the first request uses them.
        reloadInterstitialAd();
    }

    void reloadInterstitialAd() {
        // Requests only when the ad is neither loading nor loaded, so repeated calls start at most
        // one request and leave a loaded ad alone.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest req = new AdRequest.Builder().build();
            interstitialAd.loadAd(req);
        }
    }

    private void showInterstitialThenProceed() {
        // The null check covers a call made before onCreate creates interstitialAd. With no loaded
        // ad, proceedAfterAd runs instead.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            proceedAfterAd();
        }
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true right after handling Up, so the superclass never sees this item.
		if(item.getItemId() == android.R.id.home){
			try{
				Intent intent = new Intent(this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		if (item.getItemId() == R.id.share_app) {
			String moreMsg = AppState.shareText
					+ AppState.appStoreUrl;
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, moreMsg);
			startActivity(shareIntent);
		} else if (item.getItemId() == R.id.moreapp) {
			Uri uri = Uri.parse(AppState.moreAppsUrl);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(),
						" unable to find market app", Toast.LENGTH_LONG).show();
			}
		} else if (item.getItemId() == R.id.rate_us) {
			Uri uri = Uri.parse(AppState.appStoreUrl);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(),
						" unable to find market app", Toast.LENGTH_LONG).show();
			}
		}
		// The share, more-apps and rate items also reach this line after their own handling, so
		// the superclass receives them too.
		return super.onOptionsItemSelected(item);
	}
 
	private void rotateBitmap(float angle) {
		if (sourceBitmap == null)
			return;

		try {
			// Each call rotates the previous result, so presses accumulate. A thrown exception
			// keeps the old bitmap and the old view.
			sourceBitmap = ImageRotator.rotate(sourceBitmap, angle);
			cropView.setImageBitmap(sourceBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.btn_rotate_left:
			rotateBitmap(90);
			break;

		case R.id.btn_rotate_right:
			rotateBitmap(-90);
			break;

		case R.id.btn_done:
			// pendingAction is reset to 0 first, so Done always takes the save path, whatever
			// value the field held.
			pendingAction = 0;
            runPendingAction();
			break;
		}
	}

    /**
     * A null crop returns without feedback. On success, selectedBitmap and currentBitmap both point
     * to the same bitmap, and this activity is not finished, so Back returns here.
     */
    private void saveCroppedAndReturn(){
        Bitmap cropped = cropView.getCroppedBitmap();
        if (cropped == null)
            return;

        try{
            // Because onCreate reads selectedBitmap, a later crop screen starts from this cropped
            // image.
            AppState.selectedBitmap = cropped;
            AppState.currentBitmap = cropped;

            Intent i = new Intent(this, Reflection.class);
            // Reflection is started before the ad call, so the editor opens whether or not an
            // interstitial is loaded.
            startActivity(i);
            showInterstitialThenProceed();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
