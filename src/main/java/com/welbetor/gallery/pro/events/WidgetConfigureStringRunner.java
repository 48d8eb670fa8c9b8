/*
 * Captures a WidgetConfigureEvent and a String so that run() can later pass that String to one of
 * two WidgetConfigureEvent handlers chosen by kind. The String is fixed at construction, so every
 * run of one instance uses the same value.
 */
package com.welbetor.gallery.pro.events;

public final class WidgetConfigureStringRunner implements Runnable {
    // Selects the WidgetConfigureEvent callback that run() forwards to.
    public final int kind;
    public final WidgetConfigureEvent event;
    public final String text;

    public WidgetConfigureStringRunner(WidgetConfigureEvent widgetConfigureEvent, String text, int kind) {
        this.kind = kind;
        this.event = widgetConfigureEvent;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WidgetConfigureEvent.showCover(this.event, this.text);
                return;
            // Any kind other than 0 calls onWidgetSaved.
            default:
                WidgetConfigureEvent.onWidgetSaved(this.event, this.text);
                return;
        }
    }
}
