/*
 * One-argument callback holding a source object, a list and an index. Mode 0 casts the source to
 * DigitalConverter and unboxes the argument as a Boolean for rotateIfGranted. Any other mode casts
 * the source to RepostEvent and unboxes an Integer for onIndexSelected. A null argument throws on
 * unboxing in either mode.
 */
package com.welbetor.gallery.pro.converters;

import com.welbetor.gallery.pro.events.RepostEvent;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListUnaryFunction implements Function1 {
    public final int mode;
    public final Object source;
    public final ArrayList list;
    public final int index;

    public ListUnaryFunction(Object source, ArrayList list, int index, int mode) {
        this.mode = mode;
        this.source = source;
        this.list = list;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                return DigitalConverter.rotateIfGranted(this.index, (DigitalConverter) this.source, this.list, ((Boolean) result).booleanValue());
            default:
                return RepostEvent.onIndexSelected((RepostEvent) this.source, this.list, this.index, ((Integer) result).intValue());
        }
    }
}
