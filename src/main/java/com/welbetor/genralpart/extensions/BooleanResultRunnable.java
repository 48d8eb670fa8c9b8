/*
 * Both fields are public and final and are set once in the constructor, so an instance always runs
 * the same one of its ten targets. No call is made until run() is invoked, which lets the runnable
 * be created now and posted or handed to a thread later. The switch only forwards callback to its
 * target and never invokes callback itself, so whether and when callback fires is up to the chosen
 * target.
 */
package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.watch.RenamePatternTab;
import com.welbetor.genralpart.watch.RenameSimpleTab;
import com.revenuecat.purchases.amazon.AmazonBilling;

import kotlin.jvm.functions.Function1;

/**
 * Runs a task that receives callback, with the owner chosen by id. Ids 0 to 4 go to ActivityKt, 5
 * and 6 to RenamePatternTab, and 7 and 8 to RenameSimpleTab.
 */
public final class BooleanResultRunnable implements Runnable {
    // Selects which task runs with the callback.
    public final int id;
    /**
     * The callback is handed unchanged to whichever target the id selects. It may be null here,
     * because the constructor stores it without any check.
     */
    public final Function1 callback;

    public BooleanResultRunnable(int id, Function1 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Each case returns right after its single call, so exactly one target runs for each run()
        // and no case falls through into the next. The id is read on every run, but because it is
        // final, running the same instance twice repeats the same target.
        switch (id) {
            case 0:
                ActivityKt.reportAllDeleted(callback);
                return;
            case 1:
                ActivityKt.reportSomeDeleted(callback);
                return;
            case 2:
                ActivityKt.reportNoneDeleted(callback);
                return;
            case 3:
                ActivityKt.reportDeleteNoAccess(callback);
                return;
            case 4:
                ActivityKt.reportFoldersNotDeleted(callback);
                return;
            case 5:
                RenamePatternTab.reportRenamed(callback);
                return;
            case 6:
                RenamePatternTab.reportNothingRenamed(callback);
                return;
            case 7:
                RenameSimpleTab.reportRenamed(callback);
                return;
            case 8:
                RenameSimpleTab.reportNothingRenamed(callback);
                return;
            // Every id outside 0 to 8, including negative values, lands here without failing. A
            // wrong id therefore still runs this branch.
            default:
                AmazonBilling.b(callback);
                return;
        }
    }
}
