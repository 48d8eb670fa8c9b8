/*
 * Boolean callback that forwards a stored event, FileDirItem, flag and callback, plus the received
 * boolean, to one of four deletion handlers. The handler is picked by caseIndex, and its result is
 * returned.
 */
package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function1;

import com.welbetor.genralpart.events.OrdinaryEvent;
import com.welbetor.genralpart.poser.FileDirItem;

public final class FileDirItemCallback implements Function1 {
    public final FileDirItem item;
    public final int caseIndex;
    public final Function1 callback;
    public final boolean flag;
    public final OrdinaryEvent event;

    /**
     * With four arguments, where the callback comes before the flag, caseIndex is fixed at 0,
     * which selects this package's onItemDeleted.
     */
    public FileDirItemCallback(OrdinaryEvent event, FileDirItem item, Function1 callback, boolean flag) {
        this.caseIndex = 0;
        this.flag = flag;
        this.callback = callback;
        this.event = event;
        this.item = item;
    }

    /**
     * With five arguments, the flag comes before the callback and the index is explicit and
     * unchecked. For example, passing 7 reaches onItemsDeleted.
     */
    public FileDirItemCallback(OrdinaryEvent event, FileDirItem item, boolean flag, Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
        this.item = item;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        // A null result throws NullPointerException during unboxing.
        boolean booleanValue = (Boolean) result;
        return switch (caseIndex) {
            // Only case 0 uses this package's ActivityKt. The rest use genralpart's, with any
            // index above 2 or below 0 reaching onItemsDeleted.
            case 0 -> ActivityKt.onItemDeleted(event, item, flag, callback, booleanValue);
            // Every branch passes the same five values in the same order, with the received
            // boolean last.
            case 1 -> com.welbetor.genralpart.extensions.ActivityKt.onDeleteFolderConfirmed(event, item, flag, callback, booleanValue);
            case 2 -> com.welbetor.genralpart.extensions.ActivityKt.onItemDeleted(event, item, flag, callback, booleanValue);
            default -> com.welbetor.genralpart.extensions.ActivityKt.onItemsDeleted(event, item, flag, callback, booleanValue);
        };
    }
}
