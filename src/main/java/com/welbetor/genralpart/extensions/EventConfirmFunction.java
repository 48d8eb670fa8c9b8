package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function1;

/**
 * Waits for a Boolean confirmation and passes it, with the event and callback, to one of three
 * ActivityKt handlers chosen by id.
 */
public final class EventConfirmFunction implements Function1 {
    // Selects which handler receives the result.
    public final int id;
    public final Function1 callback;
    public final OrdinaryEvent event;

    public EventConfirmFunction(OrdinaryEvent ordinaryEvent, int id, Function1 valueCallback) {
        this.id = id;
        this.event = ordinaryEvent;
        this.callback = valueCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Function1 valueCallback = this.callback;
        OrdinaryEvent ordinaryEvent = this.event;
        // The result is unboxed before the switch, so a null result throws NullPointerException
        // whatever the id. Ids other than 0 and 1 reach the third handler.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (id) {
            case 0:
                return ActivityKt.onFirstEventConfirmed(ordinaryEvent, valueCallback, booleanValue);
            case 1:
                return ActivityKt.onSecondEventConfirmed(ordinaryEvent, valueCallback, booleanValue);
            default:
                return ActivityKt.onThirdEventConfirmed(ordinaryEvent, valueCallback, booleanValue);
        }
    }
}
