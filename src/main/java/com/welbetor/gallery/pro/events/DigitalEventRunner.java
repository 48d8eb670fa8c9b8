package com.welbetor.gallery.pro.events;

/**
 * Lets a DigitalEvent action be passed wherever a Runnable is expected. kind chooses the action.
 */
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
                DigitalEvent.runApply(this.event);
                return;
            case 1:
                DigitalEvent.runClear(this.event);
                return;
            case 2:
                DigitalEvent.runShow(this.event);
                return;
            // Any kind other than 0 to 2 runs runHide.
            default:
                DigitalEvent.runHide(this.event);
                return;
        }
    }
}
