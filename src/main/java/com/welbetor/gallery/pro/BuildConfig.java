package com.welbetor.gallery.pro;

public final class BuildConfig {
    public static final String APPLICATION_ID = "galleryapp.picturelock.gallerylock.albums";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 45;
    public static final String VERSION_NAME = "2.1.1";
}
