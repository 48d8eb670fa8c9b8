/*
 * Routes a long click to one of fourteen static LookEvent handlers, chosen by an index fixed at
 * construction. The listener passes the stored event and the view, and returns whatever boolean
 * the handler gives.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class LookEventLongClickListener implements View.OnLongClickListener {
    public final LookEvent event;
    /**
     * The numbering differs from LookEventClickListener. For example, 2 runs onDeleteClick there
     * but onRotateLongClick here, and back has no long-click case.
     */
    public final int caseIndex;

    /**
     * Neither argument is validated, so a mistyped index shows up only as the wrong handler at
     * long-click time.
     */
    public LookEventLongClickListener(LookEvent event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Indices 0 to 12 map one-to-one. 13 and any other value, negatives included, reach onEditLongClick.
        // The handler's result is returned as the consumed flag.
        switch (caseIndex) {
            case 0:
                return LookEvent.onShareLongClick(event, view);
            case 1:
                return LookEvent.onDeleteLongClick(event, view);
            case 2:
                return LookEvent.onRotateLongClick(event, view);
            case 3:
                return LookEvent.onPropertiesLongClick(event, view);
            case 4:
                return LookEvent.onChangeOrientationLongClick(event, view);
            case 5:
                return LookEvent.onSlideshowLongClick(event, view);
            case 6:
                return LookEvent.onShowOnMapLongClick(event, view);
            case 7:
                return LookEvent.onToggleVisibilityLongClick(event, view);
            case 8:
                return LookEvent.onRenameLongClick(event, view);
            case 9:
                return LookEvent.onSetAsLongClick(event, view);
            case 10:
                return LookEvent.onCopyLongClick(event, view);
            case 11:
                return LookEvent.onMoveLongClick(event, view);
            case 12:
                return LookEvent.onResizeLongClick(event, view);
            default:
                return LookEvent.onEditLongClick(event, view);
        }
    }
}
