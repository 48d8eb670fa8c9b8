/*
 * Builds a Kotlin no-argument callback that passes a stored boolean to either
 * LookEvent.setFullscreen or PrimaryEvent.setTemporarilyShowHidden. The constructor's argument
 * order picks the target: event first sets kind 0 and flag first sets kind 1, so kind is never
 * passed explicitly.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

public final class PlainEventSupplier implements Function0 {
    // 0 forwards to LookEvent, anything else to PrimaryEvent.
    public final int kind;
    public final PlainEvent event;
    public final boolean flag;

    public PlainEventSupplier(LookEvent lookEvent, boolean flag) {
        this.kind = 0;
        this.event = lookEvent;
        this.flag = flag;
    }

    public PlainEventSupplier(boolean flag, PrimaryEvent primaryEvent) {
        this.kind = 1;
        this.flag = flag;
        this.event = primaryEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This cast holds because only the LookEvent constructor sets kind 0.
                return LookEvent.setFullscreen((LookEvent) this.event, this.flag);
            // PrimaryEvent.setTemporarilyShowHidden takes the flag before the event, unlike
            // LookEvent.setFullscreen.
            default:
                return PrimaryEvent.setTemporarilyShowHidden(this.flag, (PrimaryEvent) this.event);
        }
    }
}
