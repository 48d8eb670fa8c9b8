package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Defers one of six ActivityKt suppliers until invoke; all get the same event, two strings and
 * callback. Ids 0 to 4 pick the first five; any other id picks the sixth.
 */
public final class ActivityCallSupplier implements Function0 {
    // Selects which supplier runs.
    public final int id;
    public final Function2 callback;
    public final String firstText;
    public final String secondText;
    public final OrdinaryEvent event;

    /**
     * This constructor fixes id 2. Its parameters match the other constructor without the id, so
     * leaving out the id argument selects the third supplier.
     */
    public ActivityCallSupplier(OrdinaryEvent ordinaryEvent, String firstText, String secondText, Function2 manageSetupCallback) {
        this.id = 2;
        this.firstText = firstText;
        this.secondText = secondText;
        this.event = ordinaryEvent;
        this.callback = manageSetupCallback;
    }

    public ActivityCallSupplier(OrdinaryEvent ordinaryEvent, String firstText, String secondText, Function2 manageSetupCallback, int id) {
        this.id = id;
        this.event = ordinaryEvent;
        this.firstText = firstText;
        this.secondText = secondText;
        this.callback = manageSetupCallback;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        String firstText = this.firstText;
        String secondText = this.secondText;
        Function2 manageSetupCallback = this.callback;
        OrdinaryEvent ordinaryEvent = this.event;
        // All fields are final, so each branch sees exactly the values given at construction,
        // however late invoke runs.
        switch (id) {
            case 0:
                return ActivityKt.supplyFirstEventResult(ordinaryEvent, firstText, secondText, manageSetupCallback);
            case 1:
                return ActivityKt.supplySecondEventResult(ordinaryEvent, firstText, secondText, manageSetupCallback);
            case 2:
                return ActivityKt.supplyThirdEventResult(ordinaryEvent, firstText, secondText, manageSetupCallback);
            case 3:
                return ActivityKt.supplyFourthEventResult(ordinaryEvent, firstText, secondText, manageSetupCallback);
            case 4:
                return ActivityKt.supplyFifthEventResult(ordinaryEvent, firstText, secondText, manageSetupCallback);
            default:
                return ActivityKt.supplySixthEventResult(ordinaryEvent, firstText, secondText, manageSetupCallback);
        }
    }
}
