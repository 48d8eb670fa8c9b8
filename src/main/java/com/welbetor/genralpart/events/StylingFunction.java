package com.welbetor.genralpart.events;

import kotlin.jvm.functions.Function1;

/**
 * Id 0 unboxes the result as a Boolean, so the result must not be null. Any other id passes the
 * raw object through as is.
 */
public final class StylingFunction implements Function1 {
    // Selects which StylingEvent handler receives the result.
    public final int id;
    public final StylingEvent event;

    public StylingFunction(StylingEvent stylingEvent, int id) {
        this.id = id;
        this.event = stylingEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        StylingEvent stylingEvent = this.event;
        switch (id) {
            case 0:
                return StylingEvent.onBooleanResult(stylingEvent, ((Boolean) obj).booleanValue());
            default:
                return StylingEvent.onValueResult(stylingEvent, obj);
        }
    }
}
