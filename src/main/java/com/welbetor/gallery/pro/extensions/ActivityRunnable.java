/*
 * Runnable that hands a stored boolean and callback to one of four ActivityKt helpers, chosen by
 * caseIndex. run() returns nothing, so any result from the helper is discarded.
 */
package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function1;

public final class ActivityRunnable implements Runnable {
    public final boolean flag;
    public final int caseIndex;
    /**
     * Every target receives this callback first and the flag second.
     */
    public final Function1 callback;

    /**
     * Arguments are stored as given. The index decides the target only when run executes.
     */
    public ActivityRunnable(boolean flag, int caseIndex, Function1 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Case 0 uses this package's ActivityKt. Cases 1 and up use the genralpart one, with 3 and
        // beyond reaching postTreeAccess.
        switch (caseIndex) {
            case 0:
                // Case 0 takes the callback and flag in the same order as the other three cases.
                ActivityKt.deliverBooleanResult(callback, flag);
                break;
            case 1:
                com.welbetor.genralpart.extensions.ActivityKt.postItemDeleted(callback, flag);
                break;
            case 2:
                com.welbetor.genralpart.extensions.ActivityKt.postItemsDeleted(callback, flag);
                break;
            default:
                com.welbetor.genralpart.extensions.ActivityKt.postTreeAccess(callback, flag);
                break;
        }
    }
}
