package com.welbetor.gallery.pro.events;

import android.view.View;

/**
 * One listener class serves fourteen long-click handlers. caseIndex is fixed at construction and
 * picks which LookEvent method runs.
 */
public final class LookEventLongClickListener implements View.OnLongClickListener {
    public final LookEvent event;
    public final int caseIndex;

    public LookEventLongClickListener(LookEvent event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Indices 0 to 12 map one-to-one. 13 and any other value, negatives included, reach j0.
        // The handler's result is returned as the consumed flag.
        switch (caseIndex) {
            case 0:
                return LookEvent.U0(event, view);
            case 1:
                return LookEvent.g1(event, view);
            case 2:
                return LookEvent.k1(event, view);
            case 3:
                return LookEvent.P0(event, view);
            case 4:
                return LookEvent.B0(event, view);
            case 5:
                return LookEvent.o1(event, view);
            case 6:
                return LookEvent.K0(event, view);
            case 7:
                return LookEvent.D0(event, view);
            case 8:
                return LookEvent.M0(event, view);
            case 9:
                return LookEvent.R0(event, view);
            case 10:
                return LookEvent.Q(event, view);
            case 11:
                return LookEvent.w0(event, view);
            case 12:
                return LookEvent.Z(event, view);
            default:
                return LookEvent.j0(event, view);
        }
    }
}
