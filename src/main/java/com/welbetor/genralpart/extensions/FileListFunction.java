/*
 * Carries the arguments of a delete on an OrdinaryEvent (a string, a FileDirItem, a list, a flag
 * and a callback) until a Boolean access result arrives. It then passes them all with that result
 * to onDeleteItemsAccess or onDeleteItemAccess. The constructor used, not a passed id, fixes the
 * handler.
 */
package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;
import com.welbetor.genralpart.poser.FileDirItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FileListFunction implements Function1 {
    // Selects which handler receives the result.
    public final int id;
    public final OrdinaryEvent event;
    public final String text;
    public final List list;
    public final FileDirItem fileDirItem;
    public final boolean flag;
    public final Function1 callback;

    /**
     * A parameter list that starts with the event selects id 0, onDeleteItemsAccess.
     */
    public FileListFunction(OrdinaryEvent event, String text, FileDirItem fileDirItem, List list, boolean flag, Function1 callback) {
        this.id = 0;
        this.event = event;
        this.text = text;
        this.fileDirItem = fileDirItem;
        this.list = list;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        // A null result throws NullPointerException here, before either handler runs.
        boolean booleanValue = ((Boolean) result).booleanValue();
        switch (id) {
            case 0:
                // Both handlers get the stored values in one order, whichever constructor stored
                // them.
                return ActivityKt.onDeleteItemsAccess(event, text, fileDirItem, list, flag, callback, booleanValue);
            default:
                return ActivityKt.onDeleteItemAccess(event, text, fileDirItem, list, flag, callback, booleanValue);
        }
    }

    /**
     * A parameter list that starts with the FileDirItem selects id 1, onDeleteItemAccess;
     * otherwise both constructors take the same arguments, so their order alone chooses the
     * handler.
     */
    public FileListFunction(FileDirItem fileDirItem, OrdinaryEvent event, String text, List list, boolean flag, Function1 callback) {
        this.id = 1;
        this.fileDirItem = fileDirItem;
        this.event = event;
        this.text = text;
        this.list = list;
        this.flag = flag;
        this.callback = callback;
    }
}
