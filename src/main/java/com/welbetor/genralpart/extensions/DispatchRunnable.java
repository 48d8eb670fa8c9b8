package com.welbetor.genralpart.extensions;

import kotlin.jvm.functions.Function2;

/**
 * Runs one of eleven ActivityKt setup tasks, all receiving the same callback. Being a Runnable, it
 * can be posted to a Handler or an executor.
 */
public final class DispatchRunnable implements Runnable {
    // Selects which task runs with the callback.
    public final int id;
    public final Function2 callback;

    public DispatchRunnable(Function2 manageSetupCallback, int id) {
        this.id = id;
        this.callback = manageSetupCallback;
    }

    @Override
    public final void run() {
        int id = this.id;
        Function2 manageSetupCallback = this.callback;
        switch (id) {
            case 0:
                ActivityKt.runFirstSetupCallback(manageSetupCallback);
                return;
            case 1:
                ActivityKt.runSecondSetupCallback(manageSetupCallback);
                return;
            case 2:
                ActivityKt.runThirdSetupCallback(manageSetupCallback);
                return;
            case 3:
                ActivityKt.runFourthSetupCallback(manageSetupCallback);
                return;
            case 4:
                ActivityKt.runFifthSetupCallback(manageSetupCallback);
                return;
            case 5:
                ActivityKt.runSixthSetupCallback(manageSetupCallback);
                return;
            case 6:
                ActivityKt.runSeventhSetupCallback(manageSetupCallback);
                return;
            case 7:
                ActivityKt.runEighthSetupCallback(manageSetupCallback);
                return;
            case 8:
                ActivityKt.runNinthSetupCallback(manageSetupCallback);
                return;
            case 9:
                ActivityKt.runTenthSetupCallback(manageSetupCallback);
                return;
            default:
                ActivityKt.runEleventhSetupCallback(manageSetupCallback);
                return;
        }
    }
}
