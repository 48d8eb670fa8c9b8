package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function1;

import androidx.core.view.WindowInsetsCompat;

import com.welbetor.genralpart.events.OrdinaryEvent;

public final class OrdinaryEventCallback implements Function1 {
    public final OrdinaryEvent event;
    public final int caseIndex;

    public OrdinaryEventCallback(OrdinaryEvent event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final Object invoke(Object result) {
        // The argument's type depends on caseIndex. 0 needs a non-null Boolean, and any other
        // index needs a WindowInsetsCompat, else ClassCastException.
        switch (caseIndex) {
            case 0:
                boolean booleanValue = (Boolean) result;
                return ActivityKt.onStartWriteAccess(event, booleanValue);
            default:
                return OrdinaryEvent.padForNavigationBar(event, (WindowInsetsCompat) result);
        }
    }
}
