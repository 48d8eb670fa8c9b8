/*
 * Wraps a DigitalEvent as a Runnable whose run() calls one of four handlers, picked by the kind
 * fixed at construction. The runner holds no other state, so each run() repeats the same single
 * call.
 */
package com.welbetor.gallery.pro.events;

public final class DigitalEventRunner implements Runnable {
    // Selects the DigitalEvent callback that run() forwards to.
    public final int kind;
    public final DigitalEvent event;

    public DigitalEventRunner(DigitalEvent digitalEvent, int kind) {
        this.kind = kind;
        this.event = digitalEvent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DigitalEvent.stopLoading(this.event);
                return;
            case 1:
                DigitalEvent.finishSelection(this.event);
                return;
            case 2:
                DigitalEvent.showLoading(this.event);
                return;
            // Any kind other than 0 to 2 runs showPlaceholders.
            default:
                DigitalEvent.showPlaceholders(this.event);
                return;
        }
    }
}
