package com.welbetor.gallery.pro.rubble;

public enum LoadingState {
    INITIAL,
    ERROR,
    LOADING,
    SUCCESS;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final h8.a_2 $ENTRIES = com.bumptech.glide.d_2.p(values());

    public static h8.a_2 getEntries() {
        return $ENTRIES;
    }
}
