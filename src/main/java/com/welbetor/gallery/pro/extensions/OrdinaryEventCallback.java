package com.welbetor.gallery.pro.extensions;

import V.x0_2;

import com.welbetor.genralpart.events.OrdinaryEvent;

public final class OrdinaryEventCallback implements o8.k {
    public final OrdinaryEvent event;
    public final int caseIndex;

    public OrdinaryEventCallback(OrdinaryEvent event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's type depends on caseIndex. 0 needs a non-null Boolean, and any other
        // index needs an x0_2, else ClassCastException.
        switch (caseIndex) {
            case 0:
                boolean booleanValue = (Boolean) obj;
                return ActivityKt.q(event, booleanValue);
            default:
                return OrdinaryEvent.C(event, (x0_2) obj);
        }
    }
}
