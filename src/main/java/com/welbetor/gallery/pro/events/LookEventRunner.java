package com.welbetor.gallery.pro.events;

/**
 * Runs one of six LookEvent actions where a Runnable is expected. kind chooses the action.
 */
public final class LookEventRunner implements Runnable {
    // Selects the LookEvent callback that run() forwards to.
    public final int kind;
    public final LookEvent event;

    public LookEventRunner(LookEvent lookEvent, int kind) {
        this.kind = kind;
        this.event = lookEvent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LookEvent.runApply(this.event);
                return;
            case 1:
                LookEvent.runClear(this.event);
                return;
            case 2:
                LookEvent.runShow(this.event);
                return;
            case 3:
                LookEvent.runHide(this.event);
                return;
            case 4:
                LookEvent.runReset(this.event);
                return;
            // Kind 5, and any value outside 0 to 4, runs runReload.
            default:
                LookEvent.runReload(this.event);
                return;
        }
    }
}
