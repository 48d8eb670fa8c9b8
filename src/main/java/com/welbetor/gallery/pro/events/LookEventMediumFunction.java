/*
 * Deferred call that runs the favorite-saving or the medium-removing LookEvent helper on a stored
 * Medium when invoked. It returns that helper's result.
 */
package com.welbetor.gallery.pro.events;

import com.welbetor.gallery.pro.poser.Medium;

import kotlin.jvm.functions.Function0;

public final class LookEventMediumFunction implements Function0 {
    public final LookEvent event;
    public final int caseIndex;
    public final Medium medium;

    /**
     * caseIndex is stored unchecked, and the choice is made only when invoke runs.
     */
    public LookEventMediumFunction(LookEvent event, int caseIndex, Medium medium) {
        this.caseIndex = caseIndex;
        this.event = event;
        this.medium = medium;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects saveFavorite. Every other caseIndex, negatives included, selects removeMedium.
        switch (caseIndex) {
            case 0:
                // The helper's return value becomes invoke's result unchanged.
                return LookEvent.saveFavorite(event, medium);
            default:
                return LookEvent.removeMedium(event, medium);
        }
    }
}
