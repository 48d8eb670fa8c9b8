/*
 * Turns six LookEvent actions into Runnables chosen by an integer kind fixed at construction. The
 * actions cover slideshow steps, bar visibility, per-medium updates and reloading. Each run()
 * makes exactly one static call and keeps no state between runs.
 */
package com.welbetor.gallery.pro.events;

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
        // Cases 0 to 4 are matched by number, so a new action needs an unused number for existing
        // kinds to keep their meaning.
        switch (this.kind) {
            case 0:
                LookEvent.showNextSlide(this.event);
                return;
            case 1:
                LookEvent.stopSlideshow(this.event);
                return;
            case 2:
                LookEvent.showBars(this.event);
                return;
            case 3:
                LookEvent.hideBars(this.event);
                return;
            case 4:
                LookEvent.updateForMedium(this.event);
                return;
            // Kind 5, and any value outside 0 to 4, runs reloadMedia.
            default:
                LookEvent.reloadMedia(this.event);
                return;
        }
    }
}
