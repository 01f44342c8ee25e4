/*
 * Drives CropImageActivity under Robolectric with an intent whose "uri" extra names a picture,
 * then clicks its set button and reads the system wallpaper back from the WallpaperManager shadow.
 * One test writes a real PNG to the cache directory. It checks that the wallpaper matches the
 * screen size and is all blue, and that the activity finishes. The other test passes a Uri with no
 * file behind it and checks that no wallpaper is set and the activity stays open.
 */
package com.fenvalor.bubblewalpapr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE graphics mode makes Bitmap and Canvas hold and draw real pixels, which the colour checks
 * below read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    private static CropImageActivity open(Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("uri", uri.toString());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // button can be clicked.
        return Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
    }

    private static Bitmap wallpaper() {
        // The shadow keeps the bitmap passed to the wallpaper manager, and gives null when none
        // was set.
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void setsCentreScaledToScreenAndFinishes() throws Exception {
        // 80x80 red picture with a blue centre: the 7px border lies outside the central 60x60.
        Bitmap picture = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        // Blue spans pixels 7 to 72 on each axis, so it contains the central square at 10 to 69
        // with 3px to spare on every side.
        canvas.clipRect(7, 7, 73, 73);
        canvas.drawColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless whatever the quality argument, so decoding gives back exactly these two
        // colours.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        CropImageActivity activity = open(Uri.fromFile(file));
        activity.findViewById(R.id.btn_crop_set).performClick();

        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screen);
        Bitmap wallpaper = wallpaper();
        assertEquals(screen.widthPixels, wallpaper.getWidth());
        assertEquals(screen.heightPixels, wallpaper.getHeight());
        int[] pixels = new int[wallpaper.getWidth() * wallpaper.getHeight()];
        wallpaper.getPixels(pixels, 0, wallpaper.getWidth(), 0, 0, wallpaper.getWidth(), wallpaper.getHeight());
        // Any red pixel would mean the cropped region reached into the border.
        for (int pixel : pixels) {
            assertEquals(Color.BLUE, pixel);
        }
        // isFinishing becomes true once finish() is called, even though the activity is not
        // destroyed here.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableUriSetsNothingAndStaysOpen() {
        // Opening a stream on this path fails, so the crop reports an error instead of a bitmap.
        CropImageActivity activity = open(Uri.parse("file:///no/such/picture.png"));
        activity.findViewById(R.id.btn_crop_set).performClick();

        assertNull(wallpaper());
        assertFalse(activity.isFinishing());
    }
}
