/*
 * Defers a LookEvent list update into a Runnable. The event and list are captured when the runner
 * is built and passed to one of two display handlers when run() is called.
 */
package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

public final class LookEventListRunner implements Runnable {
    // Selects the LookEvent callback that run() forwards to.
    public final int kind;
    public final LookEvent event;
    public final ArrayList items;

    /**
     * The list reference is stored as given, so any changes made to that list before run()
     * executes are what the handler sees.
     */
    public LookEventListRunner(LookEvent lookEvent, ArrayList items, int kind) {
        this.kind = kind;
        this.event = lookEvent;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LookEvent.showMedia(this.event, this.items);
                return;
            // Any kind other than 0 calls showReloadedMedia.
            default:
                LookEvent.showReloadedMedia(this.event, this.items);
                return;
        }
    }
}
