/*
 * Shows the images of the int array HomeFragment.arr in a full-screen swipeable pager, starting at
 * the index given by the "id" intent extra. It hides the status bar, and requests an interstitial
 * ad both on create and on destroy, showing each ad as soon as it loads.
 */
package com.fenvalor.bubblewalpapr;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fenvalor.bubblewalpapr.Fragments.HomeFragment;

public class FullImageActivity extends AppCompatActivity {
	private FullScreenImageAdapter adapter;
	private ViewPager viewPager;
    int[] img_arry;
    int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_image);
        showInterAdd();

        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);


        // The array is static state shared with HomeFragment and read directly, so it has to be
        // filled before this activity starts.
        img_arry= HomeFragment.arr;

		viewPager = (ViewPager) findViewById(R.id.full_image_view);
        // A missing extra gives 0, the first image.
        position=getIntent().getIntExtra("id",0);

		adapter = new FullScreenImageAdapter(FullImageActivity.this,img_arry);

		viewPager.setAdapter(adapter);

		// displaying selected image first
		viewPager.setCurrentItem(position);

	}
    private InterstitialAd mInterstitialAd;
    public void showInterAdd(){
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("deviceid").build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
                super.onAdLoaded();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This request starts after teardown, so its ad can appear once the pager is already gone.
        showInterAdd();
    }

}
