/*
 * Test-only: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 type in its method
 * signatures, and the SDK 35 runtime lacks it; without it WallpaperManager can't load in tests.
 */
package android.app.wallpaper;

public final class WallpaperDescription {}
