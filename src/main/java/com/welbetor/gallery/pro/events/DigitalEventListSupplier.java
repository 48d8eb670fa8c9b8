package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a DigitalEvent and a list as a no-argument callback. kind is never passed in, so the
 * constructor a caller picks decides which handler runs.
 */
public final class DigitalEventListSupplier implements Function0 {
    // Selects the DigitalEvent callback that invoke() forwards to.
    public final int kind;
    public final DigitalEvent event;
    public final ArrayList items;

    /**
     * Event-first argument order sets kind 1, so invoke() calls startSlideshow.
     */
    public DigitalEventListSupplier(DigitalEvent digitalEvent, ArrayList items) {
        this.kind = 1;
        this.event = digitalEvent;
        this.items = items;
    }

    /**
     * List-first order sets kind 0, so invoke() calls onEmptyRecycleBinConfirmed. Swapping the arguments at a call
     * site changes the handler.
     */
    public DigitalEventListSupplier(ArrayList items, DigitalEvent digitalEvent) {
        this.kind = 0;
        this.items = items;
        this.event = digitalEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DigitalEvent.onEmptyRecycleBinConfirmed(this.event, this.items);
            default:
                return DigitalEvent.startSlideshow(this.event, this.items);
        }
    }
}
