/*
 * Routes a click to one of fourteen static LookEvent handlers, chosen by an index fixed when the
 * listener is built. Each handler receives the stored event and the clicked view. The listener
 * holds no other state and returns nothing, so any handler result is dropped.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class LookEventClickListener implements View.OnClickListener {
    public final LookEvent event;
    /**
     * Set once and never changed, so one listener instance always runs the same handler.
     */
    public final int caseIndex;

    /**
     * Neither argument is checked. Both are stored as given and handed to the chosen handler on
     * every click.
     */
    public LookEventClickListener(LookEvent event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        // Callers pass the raw index, so reordering these cases would rewire existing listeners.
        // Anything outside 0 to 12 runs onResizeClick.
        switch (caseIndex) {
            case 0:
                // Index 0 means back here, while in LookEventLongClickListener index 0 means
                // share, so an index chosen for one listener cannot be reused for the other.
                LookEvent.onBackClick(event, view);
                break;
            case 1:
                LookEvent.onShareClick(event, view);
                break;
            case 2:
                LookEvent.onDeleteClick(event, view);
                break;
            case 3:
                LookEvent.onRotateClick(event, view);
                break;
            case 4:
                LookEvent.onPropertiesClick(event, view);
                break;
            case 5:
                LookEvent.onChangeOrientationClick(event, view);
                break;
            case 6:
                LookEvent.onSlideshowClick(event, view);
                break;
            case 7:
                LookEvent.onShowOnMapClick(event, view);
                break;
            case 8:
                LookEvent.onToggleVisibilityClick(event, view);
                break;
            case 9:
                LookEvent.onRenameClick(event, view);
                break;
            case 10:
                LookEvent.onSetAsClick(event, view);
                break;
            case 11:
                LookEvent.onCopyClick(event, view);
                break;
            case 12:
                LookEvent.onMoveClick(event, view);
                break;
            default:
                LookEvent.onResizeClick(event, view);
                break;
        }
    }
}
