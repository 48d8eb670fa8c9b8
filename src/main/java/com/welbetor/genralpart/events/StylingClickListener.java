/*
 * Click listener that sends the clicked view and the stored StylingEvent to onThemeClick for id 0,
 * or to onNavigationClick for any other id.
 */
package com.welbetor.genralpart.events;

import android.view.View;

public final class StylingClickListener implements View.OnClickListener {
    // Selects which click handler of StylingEvent runs.
    public final int id;
    public final StylingEvent event;

    public StylingClickListener(StylingEvent event, int id) {
        this.id = id;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special; 1, or any other number, negatives included, reaches
        // onNavigationClick.
        switch (id) {
            case 0:
                StylingEvent.onThemeClick(event, view);
                return;
            default:
                StylingEvent.onNavigationClick(event, view);
                return;
        }
    }
}
