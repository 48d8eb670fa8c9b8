package com.welbetor.gallery.pro.events;

import com.welbetor.genralpart.readme.PinColorReadme;

import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;

public final class PlainEventFunction implements Function1 {
    // Selects the target type and callback that invoke() forwards to.
    public final int kind;
    public final int value;
    /**
     * Stored as Object because the target type depends on kind: DigitalEvent, LookEvent,
     * PrimaryEvent or PinColorReadme.
     */
    public final Object event;

    public PlainEventFunction(int value, PlainEvent plainEvent, int kind) {
        this.kind = kind;
        this.value = value;
        this.event = plainEvent;
    }

    /**
     * Used when the target is not a PlainEvent. A kind that does not match the target's type
     * throws ClassCastException in invoke().
     */
    public PlainEventFunction(Object target, int value, int kind) {
        this.kind = kind;
        this.event = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return DigitalEvent.onColumnCountPicked(this.value, (DigitalEvent) this.event, arg);
            case 1:
                // Only kind 1 unboxes the argument as a Boolean. The other kinds pass it as is or
                // cast it to AlertDialog.
                return LookEvent.goToMedium((LookEvent) this.event, this.value, ((Boolean) arg).booleanValue());
            case 2:
                return PrimaryEvent.onColumnCountPicked(this.value, (PrimaryEvent) this.event, arg);
            default:
                return PinColorReadme.applyPickedColor((PinColorReadme) this.event, this.value, (AlertDialog) arg);
        }
    }
}
