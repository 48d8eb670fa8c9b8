/*
 * Deferred call on an activity with two strings: id 0 runs moveInMediaStore and any other id runs
 * moveFavorites. Both get firstText then secondText and return that call's result.
 */
package com.welbetor.genralpart.extensions;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityStringSupplier implements Function0 {
    // Selects which supplier runs.
    public final int id;
    public final Activity activity;
    public final String firstText;
    public final String secondText;

    public ActivityStringSupplier(Activity activity, String firstText, String secondText, int id) {
        this.id = id;
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, and the id is stored without a range check, so every other value
        // reaches moveFavorites.
        switch (id) {
            case 0:
                return ActivityKt.moveInMediaStore(activity, firstText, secondText);
            default:
                return ActivityKt.moveFavorites(activity, firstText, secondText);
        }
    }
}
