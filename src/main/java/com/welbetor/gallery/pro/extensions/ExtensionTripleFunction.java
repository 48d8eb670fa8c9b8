/*
 * Three-argument callback that unboxes a string, an int and a boolean, then forwards them with a
 * stored Function0 to one of three protection handlers chosen by caseIndex. It returns the
 * handler's result.
 */
package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function0;

//Implements a function with three arguments and returns a result
public final class ExtensionTripleFunction implements Function3 {
    public final int caseIndex;
    public final Function0 function;

    public ExtensionTripleFunction(int caseIndex, Function0 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object invoke(Object hash, Object type, Object success) {
        // A null hash passes the cast. A non-String value throws ClassCastException.
        String str = (String) hash;
        // A null type or success throws NullPointerException on unboxing, and a value of another
        // type throws ClassCastException.
        int intValue = (Integer) type;
        boolean booleanValue = (Boolean) success;

        // Index 0 uses this package's ActivityKt, index 1 goes to onDeleteProtectionChecked, and
        // every other value goes to onHiddenProtectionChecked.
        switch (caseIndex) {
            case 0:
                return ActivityKt.onProtectionAnswered(function,  str, intValue, booleanValue);
            case 1:
                return com.welbetor.genralpart.extensions.ActivityKt.onDeleteProtectionChecked(function,  str, intValue, booleanValue);
            default:
                return com.welbetor.genralpart.extensions.ActivityKt.onHiddenProtectionChecked(function,  str, intValue, booleanValue);
        }
    }
}
