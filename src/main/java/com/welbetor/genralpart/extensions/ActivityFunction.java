package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Keeps an event, two strings and a setup callback until a Boolean result arrives. The constructor
 * used fixes id, and so which of three ActivityKt handlers runs.
 */
public final class ActivityFunction implements Function1 {
    // Selects which handler receives the result.
    public final int id;
    public final Function2 callback;
    public final String firstText;
    public final String secondText;
    public final OrdinaryEvent event;

    /**
     * The order firstText, callback, secondText selects id 2.
     */
    public ActivityFunction(OrdinaryEvent ordinaryEvent, String firstText, Function2 manageSetupCallback, String secondText) {
        this.id = 2;
        this.event = ordinaryEvent;
        this.firstText = firstText;
        this.callback = manageSetupCallback;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Function2 manageSetupCallback = this.callback;
        String secondText = this.secondText;
        String firstText = this.firstText;
        OrdinaryEvent ordinaryEvent = this.event;
        // The result is unboxed before the switch, so a null result throws NullPointerException
        // whatever the id.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (id) {
            case 0:
                return ActivityKt.onFirstStringsConfirmed(ordinaryEvent, firstText, secondText, manageSetupCallback, booleanValue);
            case 1:
                return ActivityKt.onSecondStringsConfirmed(ordinaryEvent, firstText, secondText, manageSetupCallback, booleanValue);
            default:
                return ActivityKt.onThirdStringsConfirmed(ordinaryEvent, firstText, secondText, manageSetupCallback, booleanValue);
        }
    }

    /**
     * Putting the callback before both strings selects id 0.
     */
    public ActivityFunction(OrdinaryEvent ordinaryEvent, Function2 manageSetupCallback, String firstText, String secondText) {
        this.id = 0;
        this.event = ordinaryEvent;
        this.callback = manageSetupCallback;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Putting both strings before the callback selects id 1. The three constructors differ only in
     * where the callback sits among the strings.
     */
    public ActivityFunction(OrdinaryEvent ordinaryEvent, String firstText, String secondText, Function2 manageSetupCallback) {
        this.id = 1;
        this.event = ordinaryEvent;
        this.firstText = firstText;
        this.secondText = secondText;
        this.callback = manageSetupCallback;
    }
}
