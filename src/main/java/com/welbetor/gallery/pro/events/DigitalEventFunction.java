/*
 * Adapts one Kotlin single-argument callback to one of six static DigitalEvent handlers. The
 * handler is chosen by the kind given to the constructor and stays fixed afterwards. invoke()
 * casts or unboxes its untyped argument to the type the chosen handler takes and returns that
 * handler's result.
 */
package com.welbetor.gallery.pro.events;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DigitalEventFunction implements Function1 {
    // Selects the DigitalEvent callback that invoke() forwards to.
    public final int kind;
    public final DigitalEvent event;

    public DigitalEventFunction(DigitalEvent digitalEvent, int kind) {
        this.kind = kind;
        this.event = digitalEvent;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return DigitalEvent.onMediumClick(this.event, value);
            case 1:
                return DigitalEvent.onItemsPicked(this.event, (ArrayList) value);
            case 2:
                return DigitalEvent.onPathPicked(this.event, (String) value);
            case 3:
                // A null argument throws NullPointerException on unboxing instead of reaching
                // setTemporarilyShowHidden.
                return DigitalEvent.setTemporarilyShowHidden(this.event, ((Boolean) value).booleanValue());
            case 4:
                // Kind 4 unboxes an Integer, so a null or non-Integer argument throws here before
                // onGroupingPicked runs.
                return DigitalEvent.onGroupingPicked(this.event, ((Integer) value).intValue());
            default:
                return DigitalEvent.onItemsChanged(this.event, (ArrayList) value);
        }
    }
}
