/*
 * Runnable that reports one outcome through a stored two-argument callback, picking among eleven
 * ActivityKt report methods by id. It carries no other data, so the id given at construction alone
 * fixes which outcome is reported.
 */
package com.welbetor.genralpart.extensions;

import kotlin.jvm.functions.Function2;

public final class DispatchRunnable implements Runnable {
    // Selects which task runs with the callback.
    public final int id;
    public final Function2 callback;

    public DispatchRunnable(Function2 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Ids 0 to 9 each name a report; any other value, including 10, a negative or a mistyped
        // id, runs reportFolderNotMade, so a wrong id yields a wrong report rather than an error.
        switch (id) {
            case 0:
                ActivityKt.reportRenamed(callback);
                return;
            case 1:
                ActivityKt.reportOneRenameFailed(callback);
                return;
            case 2:
                ActivityKt.reportRenameRefused(callback);
                return;
            case 3:
                ActivityKt.reportNameTaken(callback);
                return;
            case 4:
                ActivityKt.reportInvalidName(callback);
                return;
            case 5:
                ActivityKt.reportSourceMissing(callback);
                return;
            case 6:
                ActivityKt.reportNoWriteAccess(callback);
                return;
            case 7:
                ActivityKt.reportRootRename(callback);
                return;
            case 8:
                ActivityKt.reportFolderMade(callback);
                return;
            case 9:
                ActivityKt.reportFolderExists(callback);
                return;
            default:
                ActivityKt.reportFolderNotMade(callback);
                return;
        }
    }
}
