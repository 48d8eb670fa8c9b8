package com.welbetor.gallery.pro.events;

import android.view.View;

/**
 * One listener class serves fourteen click handlers. The caseIndex given at construction chooses
 * which LookEvent method runs.
 */
public final class LookEventClickListener implements View.OnClickListener {
    public final LookEvent event;
    public final int caseIndex;

    public LookEventClickListener(LookEvent event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        // Callers pass the raw index, so reordering these cases would rewire existing listeners.
        // Anything outside 0 to 12 runs l1.
        switch (caseIndex) {
            case 0:
                LookEvent.G0(event, view);
                break;
            case 1:
                LookEvent.i0(event, view);
                break;
            case 2:
                LookEvent.O0(event, view);
                break;
            case 3:
                LookEvent.A0(event, view);
                break;
            case 4:
                LookEvent.a0(event, view);
                break;
            case 5:
                LookEvent.X(event, view);
                break;
            case 6:
                LookEvent.b0(event, view);
                break;
            case 7:
                LookEvent.f1(event, view);
                break;
            case 8:
                LookEvent.V0(event, view);
                break;
            case 9:
                LookEvent.Z0(event, view);
                break;
            case 10:
                LookEvent.F0(event, view);
                break;
            case 11:
                LookEvent.T0(event, view);
                break;
            case 12:
                LookEvent.m0(event, view);
                break;
            default:
                LookEvent.l1(event, view);
                break;
        }
    }
}
