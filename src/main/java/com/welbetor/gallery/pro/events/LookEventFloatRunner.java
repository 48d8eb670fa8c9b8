/*
 * Captures a LookEvent and a float at construction so that a later run() can apply that value
 * through one of two LookEvent setters chosen by kind. The float is final, so a new runner is
 * needed for each new value.
 */
package com.welbetor.gallery.pro.events;

public final class LookEventFloatRunner implements Runnable {
    // Selects the LookEvent callback that run() forwards to.
    public final int kind;
    public final LookEvent event;
    public final float scale;

    public LookEventFloatRunner(LookEvent lookEvent, float scale, int kind) {
        this.kind = kind;
        this.event = lookEvent;
        this.scale = scale;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LookEvent.setBrightness(this.event, this.scale);
                return;
            // Any kind other than 0 calls setBarsAlpha.
            default:
                LookEvent.setBarsAlpha(this.event, this.scale);
                return;
        }
    }
}
