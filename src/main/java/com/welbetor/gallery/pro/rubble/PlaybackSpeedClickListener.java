/*
 * Click listener for PlaybackSpeedRubble whose index picks either the slower or the faster
 * handler.
 */
package com.welbetor.gallery.pro.rubble;

import android.view.View;

/* Forwards clicks to the PlaybackSpeedRubble handler selected by index. */
public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final int index;
    public final PlaybackSpeedRubble rubble;

    /**
     * Takes the rubble first and the index second, the reverse of PhotoRubbleClickListener's
     * argument order.
     */
    public PlaybackSpeedClickListener(PlaybackSpeedRubble rubble, int index) {
        this.index = index;
        this.rubble = rubble;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 means slower, and any other value means faster.
        switch (this.index) {
            case 0:
                PlaybackSpeedRubble.onSlowerClick(this.rubble, view);
                return;
            default:
                PlaybackSpeedRubble.onFasterClick(this.rubble, view);
                return;
        }
    }
}
