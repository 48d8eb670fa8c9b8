/*
 * Captures an activity, a number, a flag and a callback so a later single result can be handed,
 * with all four, to ActivityKt.onActivityResultValue. Unlike its sibling classes it has one fixed
 * target and no id.
 */
package com.welbetor.genralpart.extensions;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class ActivityBooleanFunction implements Function1 {
    public final Activity activity;
    public final boolean flag;
    public final int number;
    public final Function1 callback;

    public ActivityBooleanFunction(Activity activity, int number, boolean flag, Function1 callback) {
        this.activity = activity;
        this.flag = flag;
        this.number = number;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        // The result is passed on untouched, and the flag goes before the number here, the reverse
        // of the constructor's order.
        return ActivityKt.onActivityResultValue(this.activity, this.flag, this.number, this.callback, result);
    }
}
