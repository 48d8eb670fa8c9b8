/*
 * Kotlin Function2 that receives two boxed Float arguments, unboxes them and passes them with the
 * rubble to one of four VideoRubble handlers. These cover brightness, volume, drag seeking and
 * seek bar movement.
 */
package com.welbetor.gallery.pro.rubble;

import kotlin.jvm.functions.Function2;

/* Calls the VideoRubble float handler selected by index. */
public final class VideoRubbleFloatFunction implements Function2 {
    public final int index;
    public final VideoRubble rubble;

    public VideoRubbleFloatFunction(VideoRubble rubble, int index) {
        this.index = index;
        this.rubble = rubble;
    }

    @Override
    public final Object invoke(Object moved, Object size) {
        // Both arguments must be non-null Floats. A null throws NullPointerException on unboxing,
        // and any other type throws ClassCastException. Index 3 and unknown values reach
        // onSeekBarMoved.
        switch (this.index) {
            case 0:
                return VideoRubble.changeBrightness(this.rubble,((Float) moved).floatValue(),((Float) size).floatValue());
            case 1:
                return VideoRubble.changeVolume(this.rubble,((Float) moved).floatValue(),((Float) size).floatValue());
            case 2:
                return VideoRubble.seekByDrag(this.rubble,((Float) moved).floatValue(),((Float) size).floatValue());
            default:
                return VideoRubble.onSeekBarMoved(this.rubble,((Float) moved).floatValue(),((Float) size).floatValue());
        }
    }
}
