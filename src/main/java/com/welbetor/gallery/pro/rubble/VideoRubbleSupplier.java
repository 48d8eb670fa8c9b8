/*
 * Function0 whose invoke returns the result of one of four VideoRubble calls on the captured
 * rubble, selected by the constructor index.
 */
package com.welbetor.gallery.pro.rubble;

import kotlin.jvm.functions.Function0;

/* Calls the VideoRubble function selected by index. */
public final class VideoRubbleSupplier implements Function0 {
    public final int index;
    public final VideoRubble rubble;

    public VideoRubbleSupplier(VideoRubble rubble, int index) {
        this.index = index;
        this.rubble = rubble;
    }

    @Override
    public final Object invoke() {
        // Index 0 prepares the player, 1 releases it and 2 updates progress. Index 3 or any other
        // value runs onVideoCompleted.
        switch (this.index) {
            case 0:
                return VideoRubble.preparePlayer(this.rubble);
            case 1:
                return VideoRubble.releasePlayer(this.rubble);
            case 2:
                return VideoRubble.updateProgress(this.rubble);
            default:
                return VideoRubble.onVideoCompleted(this.rubble);
        }
    }
}
