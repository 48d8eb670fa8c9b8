package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function0;

import o8.ManageSetupCallback;

/**
 * Defers one of two ActivityKt suppliers over an OrdinaryEvent and a setup callback until invoke.
 * Id 0 picks the first; any other id picks the second.
 */
public final class ActivitySupplier implements Function0 {
    // Selects which supplier runs.
    public final int id;
    public final ManageSetupCallback callback;
    public final OrdinaryEvent event;

    public ActivitySupplier(OrdinaryEvent ordinaryEvent, ManageSetupCallback manageSetupCallback, int id) {
        this.id = id;
        this.event = ordinaryEvent;
        this.callback = manageSetupCallback;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        OrdinaryEvent ordinaryEvent = this.event;
        ManageSetupCallback manageSetupCallback = this.callback;
        switch (id) {
            case 0:
                return ActivityKt.supplyFirstSetupResult(ordinaryEvent, manageSetupCallback);
            default:
                return ActivityKt.supplySecondSetupResult(ordinaryEvent, manageSetupCallback);
        }
    }
}
