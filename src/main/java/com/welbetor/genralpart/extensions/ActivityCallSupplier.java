/*
 * Zero-argument task that runs one of six ActivityKt file operations on an OrdinaryEvent and
 * returns that operation's result. Each operation gets the same two strings and a two-argument
 * callback. The id picks the operation: the four-argument constructor fixes it, the five-argument
 * one takes it as given.
 */
package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ActivityCallSupplier implements Function0 {
    // Selects which supplier runs.
    public final int id;
    public final Function2 callback;
    public final String firstText;
    public final String secondText;
    public final OrdinaryEvent event;

    /**
     * Without an id argument this constructor always selects 2, renameCaseBg.
     */
    public ActivityCallSupplier(OrdinaryEvent event, String firstText, String secondText, Function2 callback) {
        this.id = 2;
        this.firstText = firstText;
        this.secondText = secondText;
        this.event = event;
        this.callback = callback;
    }

    /**
     * Ids 0 to 4 name an operation; any other value, including 5 or a negative, runs copyFileBg.
     */
    public ActivityCallSupplier(OrdinaryEvent event, String firstText, String secondText, Function2 callback, int id) {
        this.id = id;
        this.event = event;
        this.firstText = firstText;
        this.secondText = secondText;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The strings always go in firstText, secondText order, so callers must store them in the
        // order the chosen operation expects.
        switch (id) {
            case 0:
                return ActivityKt.renameFileBg(event, firstText, secondText, callback);
            case 1:
                return ActivityKt.renameFolderBg(event, firstText, secondText, callback);
            case 2:
                return ActivityKt.renameCaseBg(event, firstText, secondText, callback);
            case 3:
                return ActivityKt.renameOnRemovableBg(event, firstText, secondText, callback);
            case 4:
                return ActivityKt.makeFolderBg(event, firstText, secondText, callback);
            default:
                return ActivityKt.copyFileBg(event, firstText, secondText, callback);
        }
    }
}
