package com.welbetor.genralpart.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

/**
 * Runs one of five ActivityKt tasks with an OrdinaryEvent and a text value. Ids 0 to 3 select the
 * first four; any other id selects the fifth. text is passed unchanged.
 */
public final class EventRunnable implements Runnable {
    // Selects which task runs for the event.
    public final int id;
    public final OrdinaryEvent event;
    public final String text;

    public EventRunnable(OrdinaryEvent ordinaryEvent, String str, int id) {
        this.id = id;
        this.event = ordinaryEvent;
        this.text = str;
    }

    @Override
    public final void run() {
        int id = this.id;
        String str = this.text;
        OrdinaryEvent ordinaryEvent = this.event;
        switch (id) {
            case 0:
                ActivityKt.runFirstEventTask(ordinaryEvent, str);
                return;
            case 1:
                ActivityKt.runSecondEventTask(ordinaryEvent, str);
                return;
            case 2:
                ActivityKt.runThirdEventTask(ordinaryEvent, str);
                return;
            case 3:
                ActivityKt.runFourthEventTask(ordinaryEvent, str);
                return;
            default:
                ActivityKt.runFifthEventTask(ordinaryEvent, str);
                return;
        }
    }
}
