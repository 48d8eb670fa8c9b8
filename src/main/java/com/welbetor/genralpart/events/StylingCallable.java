/*
 * Callable that runs one of five StylingEvent tasks on the stored event, picked by id, and returns
 * its result. One class stands in for the three colour picks, the restore-defaults prompt and
 * leaving the screen.
 */
package com.welbetor.genralpart.events;

import java.util.concurrent.Callable;

public final class StylingCallable implements Callable {
    // Selects which StylingEvent task runs.
    public final int id;
    public final StylingEvent event;

    public StylingCallable(StylingEvent event, int id) {
        this.id = id;
        this.event = event;
    }

    @Override
    public final Object call() {
        // Ids 0 to 3 are matched explicitly; any other value runs leaveScreen.
        switch (id) {
            case 0:
                return StylingEvent.pickTextColor(event);
            case 1:
                return StylingEvent.pickBackgroundColor(event);
            case 2:
                return StylingEvent.pickPrimaryColor(event);
            case 3:
                return StylingEvent.askRestoreDefaults(event);
            default:
                return StylingEvent.leaveScreen(event);
        }
    }
}
