/*
 * Adapts a one-argument Kotlin callback to WidgetConfigureEvent. Depending on kind, it converts
 * the argument to an int opacity, a String folder or an ArrayList of media, and returns the
 * handler's result.
 */
package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class WidgetConfigureFunction implements Function1 {
    // Selects the WidgetConfigureEvent callback that invoke() forwards to.
    public final int kind;
    public final WidgetConfigureEvent event;

    public WidgetConfigureFunction(WidgetConfigureEvent widgetConfigureEvent, int kind) {
        this.kind = kind;
        this.event = widgetConfigureEvent;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Unboxing makes a null argument throw here, whereas the String and ArrayList
                // branches let null through to their handlers.
                return WidgetConfigureEvent.onOpacityChanged(this.event, ((Integer) value).intValue());
            case 1:
                return WidgetConfigureEvent.onFolderPicked(this.event, (String) value);
            // Any kind other than 0 or 1 calls onFolderMediaLoaded.
            default:
                return WidgetConfigureEvent.onFolderMediaLoaded(this.event, (ArrayList) value);
        }
    }
}
