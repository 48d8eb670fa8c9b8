/*
 * Routes a click to one of five static InfoEvent handlers, passing each the stored event and the
 * clicked view, so one listener class can serve several buttons, told apart by the id fixed at
 * construction.
 */
package com.welbetor.genralpart.events;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener {
    // Selects which click handler of InfoEvent runs.
    public final int id;
    public final InfoEvent event;

    public InfoClickListener(InfoEvent event, int id) {
        this.id = id;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 3 name their handlers directly; every other value, including negatives, falls
        // through to shareAppText.
        switch (id) {
            case 0:
                InfoEvent.openPolicyLink(event, view);
                break;
            case 1:
                InfoEvent.showRatingDialog(event, view);
                break;
            case 2:
                InfoEvent.finishEvent(event, view);
                break;
            case 3:
                InfoEvent.startOpinionActivity(event, view);
                break;
            default:
                InfoEvent.shareAppText(event, view);
                break;
        }
    }
}
