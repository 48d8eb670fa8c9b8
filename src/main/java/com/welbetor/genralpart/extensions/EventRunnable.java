/*
 * Runnable that applies one ActivityKt action to a stored OrdinaryEvent and string, chosen by id
 * among showMessage, shareFile, openFileWith, showProperties and reportFileMissing. Whatever the
 * action, the string is its only argument besides the event.
 */
package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

public final class EventRunnable implements Runnable {
    // Selects which task runs for the event.
    public final int id;
    public final OrdinaryEvent event;
    public final String text;

    public EventRunnable(OrdinaryEvent event, String text, int id) {
        this.id = id;
        this.event = event;
        this.text = text;
    }

    @Override
    public final void run() {
        // Ids 0 to 3 are matched directly; every other value runs reportFileMissing.
        switch (id) {
            case 0:
                ActivityKt.showMessage(event, text);
                return;
            case 1:
                ActivityKt.shareFile(event, text);
                return;
            case 2:
                ActivityKt.openFileWith(event, text);
                return;
            case 3:
                ActivityKt.showProperties(event, text);
                return;
            default:
                ActivityKt.reportFileMissing(event, text);
                return;
        }
    }
}
