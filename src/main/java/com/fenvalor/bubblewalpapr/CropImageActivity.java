package com.fenvalor.bubblewalpapr;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.cesards.cropimageview.CropImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.IOException;

/**
 * Lets the user crop the image named by the "uri" extra and sets the crop, scaled to the screen
 * size, as the home-screen wallpaper.
 */
public class CropImageActivity extends AppCompatActivity {

    CropImageView cropImage;
    com.isseiaoki.simplecropview.CropImageView mCropView;
    Uri myUri;
    WallpaperManager wallpaperManager;
    Bitmap bitmap1;
    Bitmap bitmap2;
    BitmapDrawable bitmapDrawable;
    DisplayMetrics displayMetrics;
    int width;
    int height;
    com.isseiaoki.simplecropview.CropImageView hide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        mCropView=(com.isseiaoki.simplecropview.CropImageView)findViewById(R.id.img_crop);

        // The launching intent must carry a "uri" string extra, since the rest of the activity
        // reads the image from this Uri.
        myUri = Uri.parse(getIntent().getStringExtra("uri"));

        mCropView.setImageURI(myUri);

        mCropView.setOverlayColor(0xAA1C1C1C);
        mCropView.setFrameColor(getResources().getColor(R.color.frame));
        mCropView.setHandleColor(getResources().getColor(R.color.handle));
        mCropView.setGuideColor(getResources().getColor(R.color.guide));
        mCropView.setFrameStrokeWeightInDp(1);
        mCropView.setGuideStrokeWeightInDp(1);

        // The crop frame starts at 75% of the image, so without a drag the crop keeps the central
        // three quarters.
        mCropView.setInitialFrameScale(0.75f);

        mCropView.setHandleShowMode(com.isseiaoki.simplecropview.CropImageView.ShowMode.SHOW_ALWAYS);
        mCropView.setGuideShowMode(com.isseiaoki.simplecropview.CropImageView.ShowMode.SHOW_ON_TOUCH);

        Log.i("Position","p1="+myUri);
    }

    public void setAsWalpaper(View view){
        // The crop is taken from the original Uri, not from the scaled view, so the result keeps
        // the source resolution.
        mCropView.crop(myUri)
                .execute(new CropCallback() {
                    @Override public void onSuccess(Bitmap cropped) {
                        // setWallpaper() reads the wallpaper back from the view's drawable, so the cropped
                        // bitmap has to be placed in the view first.
                        mCropView.setImageBitmap(cropped);
                        // finish() runs only once the wallpaper is set; on error the activity
                        // stays open and nothing is reported.
                        if (setWallpaper()) {
                            finish();
                        }
                    }

                    @Override public void onError(Throwable e) {
                    }
                });

    }

    /**
     * The order matters: the view's drawable, then the screen size, then scaling, and only then
     * setBitmap, since each step uses the field set by the one before. Returns whether the
     * wallpaper was set.
     */
    public boolean setWallpaper(){
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        // This cast assumes the view holds a BitmapDrawable, which the onSuccess callback ensures
        // by setting a Bitmap.
        bitmapDrawable = (BitmapDrawable) mCropView.getDrawable();

        // Converting Drawable to Bitmap.
        bitmap1 = bitmapDrawable.getBitmap();

        // A method to get screen width and height.
        GetScreenWidthHeight();

        // A method to set bitmap dimensions.
        SetBitmapSize();

        // Creating an object of WallpaperManager class.
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        try {

            // This method will set bitmap as the image on device home screen.
            wallpaperManager.setBitmap(bitmap2);
            // Asks for exactly the screen size, matching the scaled bitmap, e.g. 1080x1920 for
            // both.
            wallpaperManager.suggestDesiredDimensions(width, height);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void GetScreenWidthHeight() {
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    public void SetBitmapSize() {
        // Stretches to the screen size without keeping the aspect ratio, and the false flag turns
        // off filtering.
        bitmap2 = Bitmap.createScaledBitmap(bitmap1, width, height, false);
    }

    public void cropImage(View view){
    }

    private InterstitialAd mInterstitialAd;
    /**
     * Loads an interstitial and shows it from onAdLoaded, so it appears whenever loading
     * completes.
     */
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
        // The ad request starts after the activity is being destroyed, so its context is the
        // application, not this activity.
        showInterAdd();
    }

}
