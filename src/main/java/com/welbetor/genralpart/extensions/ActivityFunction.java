/*
 * Receives a Boolean access result for a rename on an OrdinaryEvent and forwards it, with two
 * stored strings and a two-argument callback, to one of three ActivityKt handlers. No id is passed
 * in: each of the three constructors fixes one through its parameter order.
 */
package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ActivityFunction implements Function1 {
    // Selects which handler receives the result.
    public final int id;
    public final Function2 callback;
    public final String firstText;
    public final String secondText;
    public final OrdinaryEvent event;

    /**
     * Parameter order String, Function2, String selects id 2, onCaseRenameAccess.
     */
    public ActivityFunction(OrdinaryEvent event, String firstText, Function2 callback, String secondText) {
        this.id = 2;
        this.event = event;
        this.firstText = firstText;
        this.callback = callback;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object result) {
        // The result is unboxed before the switch, so a null result fails on every path.
        boolean booleanValue = ((Boolean) result).booleanValue();
        switch (id) {
            case 0:
                // Every handler gets firstText before secondText, whatever order the constructor
                // took them in.
                return ActivityKt.onRenameAccess(event, firstText, secondText, callback, booleanValue);
            case 1:
                return ActivityKt.onRemovableRenameAccess(event, firstText, secondText, callback, booleanValue);
            default:
                return ActivityKt.onCaseRenameAccess(event, firstText, secondText, callback, booleanValue);
        }
    }

    /**
     * Parameter order Function2, String, String selects id 0, onRenameAccess.
     */
    public ActivityFunction(OrdinaryEvent event, Function2 callback, String firstText, String secondText) {
        this.id = 0;
        this.event = event;
        this.callback = callback;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Parameter order String, String, Function2 selects id 1, onRemovableRenameAccess; moving the
     * callback argument changes which handler runs.
     */
    public ActivityFunction(OrdinaryEvent event, String firstText, String secondText, Function2 callback) {
        this.id = 1;
        this.event = event;
        this.firstText = firstText;
        this.secondText = secondText;
        this.callback = callback;
    }
}
