/*
 * Binds a DigitalEvent and a list captured at construction to a Kotlin callback that receives a
 * Boolean, and passes all three to one of two restore handlers chosen by kind.
 */
package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DigitalEventListBooleanFunction implements Function1 {
    // Selects the DigitalEvent callback that invoke() forwards to.
    public final int kind;
    public final DigitalEvent event;
    public final ArrayList items;

    public DigitalEventListBooleanFunction(DigitalEvent digitalEvent, ArrayList items, int kind) {
        this.kind = kind;
        this.event = digitalEvent;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Both branches unbox the argument, so a null or non-Boolean value throws before
                // either handler runs.
                return DigitalEvent.onRestored(this.event, this.items, ((Boolean) value).booleanValue());
            // Any kind other than 0 calls onRestoreAccessResult.
            default:
                return DigitalEvent.onRestoreAccessResult(this.event, this.items, ((Boolean) value).booleanValue());
        }
    }
}
