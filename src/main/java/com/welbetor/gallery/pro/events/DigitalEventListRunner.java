package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

public final class DigitalEventListRunner implements Runnable {
    // Selects the DigitalEvent callback that run() forwards to.
    public final int kind;
    public final DigitalEvent event;
    public final ArrayList items;

    /**
     * Event-first argument order sets kind 0, so run() calls showCachedMedia.
     */
    public DigitalEventListRunner(DigitalEvent digitalEvent, ArrayList items) {
        this.kind = 0;
        this.event = digitalEvent;
        this.items = items;
    }

    /**
     * List-first order sets kind 1, so run() calls showLoadedMedia. This is the reverse of the
     * order-to-kind mapping in DigitalEventListSupplier.
     */
    public DigitalEventListRunner(ArrayList items, DigitalEvent digitalEvent) {
        this.kind = 1;
        this.items = items;
        this.event = digitalEvent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DigitalEvent.showCachedMedia(this.event, this.items);
                return;
            default:
                DigitalEvent.showLoadedMedia(this.event, this.items);
                return;
        }
    }
}
