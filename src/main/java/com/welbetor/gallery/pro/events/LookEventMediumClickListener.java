/*
 * Click listener that sends a stored Medium and event to either the favorite or the edit handler.
 * Which one runs is fixed by the constructor used, not by a caller-supplied index.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

import com.welbetor.gallery.pro.poser.Medium;

public final class LookEventMediumClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final LookEvent event;
    public final Medium medium;

    /**
     * Event-first argument order sets caseIndex to 0, so clicks run onFavoriteClick.
     */
    public LookEventMediumClickListener(LookEvent event, Medium medium) {
        caseIndex = 0;
        this.event = event;
        this.medium = medium;
    }

    @Override
    public final void onClick(View view) {
        // The two constructors set only 0 or 1, so in practice default means onEditClick.
        switch (caseIndex) {
            case 0:
                LookEvent.onFavoriteClick(event, medium, view);
                break;
            default:
                LookEvent.onEditClick(event, medium, view);
                break;
        }
    }

    /**
     * Argument order alone selects onEditClick over onFavoriteClick, so swapping arguments at a call site changes the
     * handler.
     */
    public LookEventMediumClickListener(Medium medium, LookEvent event) {
        caseIndex = 1;
        this.medium = medium;
        this.event = event;
    }
}
