/*
 * Wraps a call to ActivityKt's rescanPath or forgetInMediaStore as a Kotlin Function0, holding the
 * Activity and path string so that code taking a Function0 can run the call later and get back its
 * result.
 */
package com.welbetor.genralpart.extensions;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Defers a string-based ActivityKt supplier until invoke; the constructor takes the string before
 * the Activity. Id 0 picks the first supplier; every other id picks the second.
 */
public final class ActivityPathSupplier implements Function0 {
    // Selects which supplier runs.
    public final int id;
    public final Activity activity;
    public final String text;

    public ActivityPathSupplier(String text, Activity activity, int id) {
        this.id = id;
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // The result comes back only as an Object, so callers must cast it themselves.
                return ActivityKt.rescanPath(activity, text);
            default:
                return ActivityKt.forgetInMediaStore(activity, text);
        }
    }
}
