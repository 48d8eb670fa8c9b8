package com.welbetor.genralpart.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Keeps arguments for one of two OrdinaryEvent handlers and runs it when a Boolean result arrives.
 * The constructor used fixes id; it is not passed in.
 */
public final class OrdinaryBooleanFunction implements Function1 {
    // Selects which OrdinaryEvent handler receives the result.
    public final int id;
    public final String firstText;
    public final Function1 callback;
    public final ArrayList list;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final String secondText;
    public final OrdinaryEvent event;

    /**
     * This parameter order, with firstText before the callback, selects id 0.
     */
    public OrdinaryBooleanFunction(OrdinaryEvent ordinaryEvent, String firstText, Function1 valueCallback, ArrayList arrayList, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String secondText) {
        this.id = 0;
        this.event = ordinaryEvent;
        this.firstText = firstText;
        this.callback = valueCallback;
        this.list = arrayList;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        String secondText = this.secondText;
        ArrayList arrayList = this.list;
        Function1 valueCallback = this.callback;
        OrdinaryEvent ordinaryEvent = this.event;
        boolean thirdFlag = this.thirdFlag;
        boolean secondFlag = this.secondFlag;
        boolean firstFlag = this.firstFlag;
        String firstText = this.firstText;
        // The result is unboxed before the switch, so a null result throws NullPointerException
        // for both ids.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (id) {
            case 0:
                return OrdinaryEvent.onFirstStringListConfirmed(ordinaryEvent, firstText, valueCallback, arrayList, firstFlag, secondFlag, thirdFlag, secondText, booleanValue);
            default:
                return OrdinaryEvent.onSecondStringListConfirmed(ordinaryEvent, firstText, valueCallback, arrayList, firstFlag, secondFlag, thirdFlag, secondText, booleanValue);
        }
    }

    /**
     * This order, with the callback first and firstFlag before firstText, selects id 1. Both
     * constructors take the same types in a different order, so the order a caller uses decides
     * the handler.
     */
    public OrdinaryBooleanFunction(OrdinaryEvent ordinaryEvent, Function1 valueCallback, ArrayList arrayList, boolean firstFlag, String firstText, boolean secondFlag, boolean thirdFlag, String secondText) {
        this.id = 1;
        this.event = ordinaryEvent;
        this.callback = valueCallback;
        this.list = arrayList;
        this.firstFlag = firstFlag;
        this.firstText = firstText;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondText = secondText;
    }
}
