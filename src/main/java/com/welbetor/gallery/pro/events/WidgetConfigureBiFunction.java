/*
 * Adapts a two-argument Kotlin callback, taking a Boolean and an Integer colour, to the background
 * or text colour handler of WidgetConfigureEvent, chosen by kind at construction.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function2;

public final class WidgetConfigureBiFunction implements Function2 {
    // Selects the WidgetConfigureEvent callback that invoke() forwards to.
    public final int kind;
    public final WidgetConfigureEvent event;

    public WidgetConfigureBiFunction(WidgetConfigureEvent widgetConfigureEvent, int kind) {
        this.kind = kind;
        this.event = widgetConfigureEvent;
    }

    @Override
    public final Object invoke(Object positive, Object color) {
        switch (this.kind) {
            case 0:
                // Both values are unboxed before the call, so a null in either argument throws
                // NullPointerException instead of reaching the handler.
                return WidgetConfigureEvent.onBackgroundColorPicked(this.event, ((Boolean) positive).booleanValue(), ((Integer) color).intValue());
            // Any kind other than 0 calls onTextColorPicked.
            default:
                return WidgetConfigureEvent.onTextColorPicked(this.event, ((Boolean) positive).booleanValue(), ((Integer) color).intValue());
        }
    }
}
