/*
 * Deferred call that passes a stored string to either LookEvent.showOnMap or LookEvent.setAs when
 * invoked, returning the chosen helper's result.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

public final class LookEventStringFunction2 implements Function0 {
    public final LookEvent event;
    public final int caseIndex;
    public final String text;

    /**
     * text comes before caseIndex here, and nothing is checked until invoke.
     */
    public LookEventStringFunction2(LookEvent event, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects showOnMap. Every other value, negatives included, selects setAs.
        switch (caseIndex) {
            case 0:
                return LookEvent.showOnMap(event, text);
            default:
                return LookEvent.setAs(event, text);
        }
    }
}
