package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a FindEvent handler. The argument must be a String for kind 1 and an ArrayList for the
 * default.
 */
public final class FindEventFunction implements Function1 {
    // Selects the FindEvent callback that invoke() forwards to.
    public final int kind;
    public final FindEvent event;

    public FindEventFunction(FindEvent findEvent, int kind) {
        this.kind = kind;
        this.event = findEvent;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return FindEvent.onResultClick(this.event, value);
            case 1:
                return FindEvent.onQueryChanged(this.event, (String) value);
            // Any kind other than 0 or 1 casts to ArrayList and calls onCachedMediaLoaded.
            default:
                return FindEvent.onCachedMediaLoaded(this.event, (ArrayList) value);
        }
    }
}
