/*
 * Zero-argument task that hands the stored OrdinaryEvent and two-argument callback to
 * internalSpaceBg for id 0, or to removableSpaceBg for any other id, and returns that call's
 * result.
 */
package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ActivitySupplier implements Function0 {
    // Selects which supplier runs.
    public final int id;
    public final Function2 callback;
    public final OrdinaryEvent event;

    public ActivitySupplier(OrdinaryEvent event, Function2 callback, int id) {
        this.id = id;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Every nonzero id, not just 1, selects the removable branch.
        switch (id) {
            case 0:
                return ActivityKt.internalSpaceBg(event, callback);
            default:
                return ActivityKt.removableSpaceBg(event, callback);
        }
    }
}
