/*
 * Schedules either SwashEvent.runLaunch or runFinish as a Runnable, holding the event reference
 * until run() is called.
 */
package com.welbetor.gallery.pro.events;

public final class SwashEventRunner implements Runnable {
    // Selects the SwashEvent callback that run() forwards to.
    public final int kind;
    public final SwashEvent event;

    public SwashEventRunner(SwashEvent swashEvent, int kind) {
        this.kind = kind;
        this.event = swashEvent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SwashEvent.runLaunch(this.event);
                return;
            // Only 0 is matched explicitly, so negative or large kinds also end in runFinish.
            default:
                SwashEvent.runFinish(this.event);
                return;
        }
    }
}
