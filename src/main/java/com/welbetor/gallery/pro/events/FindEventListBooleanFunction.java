/*
 * Carries a FindEvent and a list into a Kotlin callback that takes one Boolean, and forwards all
 * three to one of two delete handlers chosen by kind.
 */
package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class FindEventListBooleanFunction implements Function1 {
    // Selects the FindEvent callback that invoke() forwards to.
    public final int kind;
    public final FindEvent event;
    public final ArrayList items;

    public FindEventListBooleanFunction(FindEvent findEvent, ArrayList items, int kind) {
        this.kind = kind;
        this.event = findEvent;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The argument is unboxed as Boolean in both branches, so a null argument throws
                // NullPointerException before either handler runs.
                return FindEvent.onDeleteConfirmed(this.event, this.items, ((Boolean) value).booleanValue());
            // Any kind other than 0 calls onDeleteAccessResult.
            default:
                return FindEvent.onDeleteAccessResult(this.event, this.items, ((Boolean) value).booleanValue());
        }
    }
}
