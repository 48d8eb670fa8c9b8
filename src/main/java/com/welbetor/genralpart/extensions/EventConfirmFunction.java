/*
 * invoke unboxes the answer and returns whatever the chosen ActivityKt handler returns, unchanged.
 * The constructor takes its arguments as event, id, callback, which is not the order the fields
 * are declared in.
 */
package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function1;

/**
 * Waits for a Boolean confirmation and passes it, with the event and callback, to one of three
 * ActivityKt handlers chosen by id.
 */
public final class EventConfirmFunction implements Function1 {
    // Selects which handler receives the result.
    public final int id;
    /**
     * The callback is passed on to the handler and is never called here.
     */
    public final Function1 callback;
    /**
     * The event passed as the handler's first argument, exactly as it was given to the
     * constructor.
     */
    public final OrdinaryEvent event;

    public EventConfirmFunction(OrdinaryEvent event, int id, Function1 callback) {
        this.id = id;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        // The result is unboxed before the switch, so a null result throws NullPointerException
        // whatever the id. Ids other than 0 and 1 reach the third handler.
        boolean booleanValue = ((Boolean) result).booleanValue();
        switch (id) {
            case 0:
                return ActivityKt.onStoragePermissionAnswer(event, callback, booleanValue);
            case 1:
                return ActivityKt.onDeleteItemsAnswer(event, callback, booleanValue);
            default:
                return ActivityKt.onDeleteFolderAnswer(event, callback, booleanValue);
        }
    }
}
