/*
 * Two-argument callback bound to one source object, which the mode casts to DigitalConverter,
 * LookEvent, RepostEvent or OrdinaryEvent. Modes 0 and 1 expect two Booleans, mode 2 a Boolean and
 * an Integer, and other values two Strings. A null where a Boolean or Integer is expected throws
 * on unboxing.
 */
package com.welbetor.gallery.pro.converters;

import com.welbetor.gallery.pro.events.LookEvent;
import com.welbetor.gallery.pro.events.RepostEvent;
import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function2;

public final class PairFunction implements Function2 {
    public final int mode;
    /**
     * Its type must match the mode given alongside it.
     */
    public final Object source;

    public PairFunction(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object other) {
        switch (this.mode) {
            case 0:
                return DigitalConverter.onDeleteAnswered((DigitalConverter) this.source, ((Boolean) value).booleanValue(), ((Boolean) other).booleanValue());
            case 1:
                return LookEvent.onFlagsResult((LookEvent) this.source, ((Boolean) value).booleanValue(), ((Boolean) other).booleanValue());
            case 2:
                return RepostEvent.onChoiceResult((RepostEvent) this.source, ((Boolean) value).booleanValue(), ((Integer) other).intValue());
            default:
                return OrdinaryEvent.onPathsResult((OrdinaryEvent) this.source, (String) value, (String) other);
        }
    }
}
