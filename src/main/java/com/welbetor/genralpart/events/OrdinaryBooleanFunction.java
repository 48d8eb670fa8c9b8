/*
 * Holds a batch of arguments for a copy or move on an OrdinaryEvent until a Boolean access result
 * arrives, then passes them all plus that result to onCopyDestinationAccess or
 * onMoveDestinationAccess. The handler is not chosen by a passed number but fixed by which
 * constructor is called.
 */
package com.welbetor.genralpart.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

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
     * Selects id 0, the copy path; the only thing that tells it apart from the other constructor
     * is parameter order, here the first text before the callback.
     */
    public OrdinaryBooleanFunction(OrdinaryEvent event, String firstText, Function1 callback, ArrayList list, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String secondText) {
        this.id = 0;
        this.event = event;
        this.firstText = firstText;
        this.callback = callback;
        this.list = list;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object result) {
        // Unboxing happens before the switch, so a null result throws NullPointerException on both
        // paths.
        boolean booleanValue = ((Boolean) result).booleanValue();
        switch (id) {
            case 0:
                // Both handlers receive the same arguments in the same order, whichever
                // constructor stored them.
                return OrdinaryEvent.onCopyDestinationAccess(event, firstText, callback, list, firstFlag, secondFlag, thirdFlag, secondText, booleanValue);
            default:
                return OrdinaryEvent.onMoveDestinationAccess(event, firstText, callback, list, firstFlag, secondFlag, thirdFlag, secondText, booleanValue);
        }
    }

    /**
     * Selects id 1, the move path; here the callback, list and first flag come before the first
     * text, so reordering the arguments silently switches copy to move.
     */
    public OrdinaryBooleanFunction(OrdinaryEvent event, Function1 callback, ArrayList list, boolean firstFlag, String firstText, boolean secondFlag, boolean thirdFlag, String secondText) {
        this.id = 1;
        this.event = event;
        this.callback = callback;
        this.list = list;
        this.firstFlag = firstFlag;
        this.firstText = firstText;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondText = secondText;
    }
}
