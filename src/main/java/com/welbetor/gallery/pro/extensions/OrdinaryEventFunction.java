package com.welbetor.gallery.pro.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of five ActivityKt calls on the stored event and function.
 */
public final class OrdinaryEventFunction implements Function0 {
    public final OrdinaryEvent event;
    public final int caseIndex;
    public final Function0 function;

    public OrdinaryEventFunction(OrdinaryEvent event, Function0 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 3 map directly. 4 and any unlisted value, negatives included, reach b.
        switch (caseIndex) {
            case 0:
                return ActivityKt.D(event, function);
            case 1:
                return ActivityKt.o(event, function);
            case 2:
                return ActivityKt.B(event, function);
            case 3:
                return ActivityKt.a(event, function);
            default:
                return ActivityKt.b(event, function);
        }
    }
}
