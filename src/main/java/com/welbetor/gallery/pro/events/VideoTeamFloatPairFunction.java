package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function2;

/**
 * Forwards a pair of Float callback arguments to one of four VideoTeamEvent tap handlers.
 */
public final class VideoTeamFloatPairFunction implements Function2 {
    // Selects the VideoTeamEvent callback that invoke() forwards to.
    public final int kind;
    public final VideoTeamEvent event;

    public VideoTeamFloatPairFunction(VideoTeamEvent videoTeamEvent, int kind) {
        this.kind = kind;
        this.event = videoTeamEvent;
    }

    @Override
    public final Object invoke(Object x, Object y) {
        switch (this.kind) {
            case 0:
                // Both arguments are unboxed, so a null or non-Float value throws before the
                // handler runs.
                return VideoTeamEvent.onBrightnessSideTap(this.event, ((Float) x).floatValue(), ((Float) y).floatValue());
            case 1:
                return VideoTeamEvent.onBrightnessSideDoubleTap(this.event, ((Float) x).floatValue(), ((Float) y).floatValue());
            case 2:
                return VideoTeamEvent.onVolumeSideTap(this.event, ((Float) x).floatValue(), ((Float) y).floatValue());
            // Any kind other than 0 to 2 calls onVolumeSideDoubleTap.
            default:
                return VideoTeamEvent.onVolumeSideDoubleTap(this.event, ((Float) x).floatValue(), ((Float) y).floatValue());
        }
    }
}
