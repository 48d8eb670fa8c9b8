/*
 * Unpacks a string, an Integer and a Boolean from three untyped arguments and hands them, with a
 * stored target, to a handler chosen by id. Ids 0 and 1 treat the target as a Function1 for copy
 * or move completion; any other id treats it as a RubricConverter.
 */
package com.welbetor.genralpart.extensions;

import com.welbetor.gallery.pro.converters.RubricConverter;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class ActivityTriFunction implements Function3 {
    // Selects which handler receives the three arguments.
    public final int id;
    /**
     * Typed as Object because its real type depends on the id, so a mismatch shows up only as
     * ClassCastException when invoked.
     */
    public final Object target;

    public ActivityTriFunction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // All three casts and unboxings run before the switch, so wrong argument types or null
        // values fail for every id.
        String str = (String) first;
        int intValue = ((Integer) second).intValue();
        boolean booleanValue = ((Boolean) third).booleanValue();
        switch (id) {
            case 0:
                return ActivityKt.onCopyDone((Function1) target, str, intValue, booleanValue);
            case 1:
                return ActivityKt.onMoveDone((Function1) target, str, intValue, booleanValue);
            default:
                return RubricConverter.onUnhideProtectionAnswered((RubricConverter) target, str, intValue, booleanValue);
        }
    }
}
