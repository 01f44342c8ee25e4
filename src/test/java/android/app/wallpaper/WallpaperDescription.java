package android.app.wallpaper;

/**
 * Test-side stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which
 * android-all 35 lacks; without it WallpaperManager.getInstance throws NoClassDefFoundError.
 */
public class WallpaperDescription {
}
