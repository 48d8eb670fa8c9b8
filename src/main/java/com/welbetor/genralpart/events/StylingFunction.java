/*
 * Turns a single result into a StylingEvent call: id 0 unboxes it as a Boolean for
 * onBooleanResult, while any other id passes the raw object unchanged to onValueResult.
 */
package com.welbetor.genralpart.events;

import kotlin.jvm.functions.Function1;

public final class StylingFunction implements Function1 {
    // Selects which StylingEvent handler receives the result.
    public final int id;
    public final StylingEvent event;

    public StylingFunction(StylingEvent event, int id) {
        this.id = id;
        this.event = event;
    }

    @Override
    public final Object invoke(Object result) {
        switch (id) {
            case 0:
                // A null or non-Boolean result fails only on this id 0 path, since the other
                // branch never casts.
                return StylingEvent.onBooleanResult(event, ((Boolean) result).booleanValue());
            default:
                return StylingEvent.onValueResult(event, result);
        }
    }
}
