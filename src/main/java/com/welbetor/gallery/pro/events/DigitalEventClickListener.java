package com.welbetor.gallery.pro.events;

import android.view.View;

/**
 * Click listener for three DigitalEvent handlers. kind decides which handler a view reaches.
 */
public final class DigitalEventClickListener implements View.OnClickListener {
    // Selects the DigitalEvent click handler that onClick() forwards to.
    public final int kind;
    public final DigitalEvent event;

    public DigitalEventClickListener(DigitalEvent digitalEvent, int kind) {
        this.kind = kind;
        this.event = digitalEvent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DigitalEvent.onAllMediaClick(this.event, view);
                return;
            case 1:
                DigitalEvent.onAlbumsClick(this.event, view);
                return;
            // Kind 2, and any value other than 0 or 1, calls onChangeFiltersClick.
            default:
                DigitalEvent.onChangeFiltersClick(this.event, view);
                return;
        }
    }
}
