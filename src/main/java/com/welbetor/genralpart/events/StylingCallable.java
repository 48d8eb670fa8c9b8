package com.welbetor.genralpart.events;

import java.util.concurrent.Callable;

/**
 * Defers one of five StylingEvent computations until call(). Any id outside 0 to 3, including
 * negative values, runs the fifth.
 */
public final class StylingCallable implements Callable {
    // Selects which StylingEvent task runs.
    public final int id;
    public final StylingEvent event;

    public StylingCallable(StylingEvent stylingEvent, int id) {
        this.id = id;
        this.event = stylingEvent;
    }

    @Override
    public final Object call() {
        int id = this.id;
        StylingEvent stylingEvent = this.event;
        switch (id) {
            case 0:
                return StylingEvent.computeFirstResult(stylingEvent);
            case 1:
                return StylingEvent.computeSecondResult(stylingEvent);
            case 2:
                return StylingEvent.computeThirdResult(stylingEvent);
            case 3:
                return StylingEvent.computeFourthResult(stylingEvent);
            default:
                return StylingEvent.computeFifthResult(stylingEvent);
        }
    }
}
