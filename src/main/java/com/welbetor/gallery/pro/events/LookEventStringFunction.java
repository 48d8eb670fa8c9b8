/*
 * Pairs a LookEvent with a String fixed at construction and a String passed to invoke(). It
 * forwards both to one of two LookEvent handlers chosen by kind and returns the handler's result.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function1;

public final class LookEventStringFunction implements Function1 {
    // Selects the LookEvent callback that invoke() forwards to.
    public final int kind;
    public final LookEvent event;
    public final String text;

    public LookEventStringFunction(LookEvent lookEvent, String text, int kind) {
        this.kind = kind;
        this.event = lookEvent;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The argument is cast, not converted: a non-String value throws
                // ClassCastException, while null passes through to the handler.
                return LookEvent.onCopied(this.event, this.text, (String) value);
            // Any kind other than 0 calls onMoved.
            default:
                return LookEvent.onMoved(this.event, this.text, (String) value);
        }
    }
}
