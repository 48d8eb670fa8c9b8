/*
 * Holds only a private default resize factor, stored as the string "75".
 */
package com.welbetor.gallery.pro.readme;

public final class ResizeMultipleImagesReadmeKt {
    private static final String DEFAULT_RESIZE_FACTOR = "75";
}
