/*
 * A Robolectric shadow for the GIF library's loader: its empty loadLibrary replaces the real one,
 * so no native library is looked up on the JVM.
 */
package com.welbetor.gallery.pro;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable ships its native decoder for Android's ABIs only, so on the host the load
 * is skipped; GIF views still inflate.
 */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
public class ShadowLibraryLoader {
    @Implementation
    protected static void loadLibrary() {
    }
}
