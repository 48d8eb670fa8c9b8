/*
 * Boolean callback that forwards a stored event, a string and the received answer to one of two
 * ActivityKt handlers, returning the handler's result.
 */
package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function1;

import com.welbetor.genralpart.events.OrdinaryEvent;

public final class StringBooleanCallback implements Function1 {
    public final OrdinaryEvent event;
    public final int caseIndex;
    public final String text;

    /**
     * caseIndex is stored unchecked and read only when invoke runs.
     */
    public StringBooleanCallback(OrdinaryEvent event, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
        this.text = text;
    }

    @Override
    public final Object invoke(Object result) {
        // A null result throws NullPointerException on unboxing.
        boolean booleanValue = (Boolean) result;
        // Only 0 uses this package's ActivityKt. Every other index uses genralpart's onCreateFolderAccess.
        return switch (caseIndex) {
            case 0 -> ActivityKt.onNoMediaRemoved(event, text, booleanValue);
            default ->  com.welbetor.genralpart.extensions.ActivityKt.onCreateFolderAccess(event, text, booleanValue);
        };
    }
}
