package android.app.wallpaper;

/**
 * Stands in for the API 36 class that Robolectric's ShadowWallpaperManager names in a method
 * signature: the only android-all here is API 35, which lacks it, so the shadow could not load.
 */
public final class WallpaperDescription {
}
