/*
 * Boolean callback that passes a stored Function0 and the received answer to one of three
 * ActivityKt handlers chosen by caseIndex, returning the handler's result.
 */
package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class FunctionBooleanCallback implements Function1 {
    public final int caseIndex;
    public final Function0 function;

    /**
     * caseIndex is unchecked, so for example 5 runs onResizeWriteAccess.
     */
    public FunctionBooleanCallback(int caseIndex, Function0 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object invoke(Object result) {
        // A null result throws NullPointerException when unboxed, before any handler runs.
        boolean booleanValue = (Boolean) result;
        // 0 and 1 are explicit. 2 and any other value run onResizeWriteAccess.
        switch (caseIndex) {
            case 0:
                return ActivityKt.onEmptyRecycleBinAnswered(function, booleanValue);
            case 1:
                return ActivityKt.onMovedToRecycleBin(function, booleanValue);
            default:
                return ActivityKt.onResizeWriteAccess(function, booleanValue);
        }
    }
}
