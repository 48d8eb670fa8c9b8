/*
 * Deferred call that passes a stored event, FileDirItem, callback and flag to either
 * forgetDeletedItem or deleteOneFileBg. The constructor used decides which, and invoke returns
 * that call's result.
 */
package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function1;

import com.welbetor.genralpart.events.OrdinaryEvent;
import com.welbetor.genralpart.poser.FileDirItem;

import kotlin.jvm.functions.Function0;

public final class FileDirItemSupplier implements Function0 {
    public final int caseIndex;
    public final OrdinaryEvent event;
    public final FileDirItem item;
    public final Function1 callback;
    public final boolean flag;

    /**
     * Callback-before-flag order sets caseIndex to 0.
     */
    public FileDirItemSupplier(OrdinaryEvent event, FileDirItem item, Function1 callback, boolean flag) {
        this.caseIndex = 0;
        this.event = event;
        this.item = item;
        this.callback = callback;
        this.flag = flag;
    }

    /**
     * Flag-before-callback order sets caseIndex to 1, which selects deleteOneFileBg.
     */
    public FileDirItemSupplier(OrdinaryEvent event, FileDirItem item, boolean flag, Function1 callback) {
        caseIndex = 1;
        this.event = event;
        this.item = item;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Only the two constructors set caseIndex, so it is 0 or 1.
        switch (caseIndex) {
            case 0:
                // Both targets take the callback before the flag, whichever constructor built the
                // instance.
                return ActivityKt.forgetDeletedItem(event, item, callback, flag);
            default:
                return com.welbetor.genralpart.extensions.ActivityKt.deleteOneFileBg(event, item, callback, flag);
        }
    }
}
