/*
 * One-argument callback holding one object and a flag, whose type and meaning depend on the mode.
 * Mode 0 treats the object as a String and passes the argument as a String. Mode 1 unboxes a
 * Boolean for a RubricConverter. Modes 2 and 3 pass an ArrayList argument to FindEvent or
 * LookEvent.
 */
package com.welbetor.gallery.pro.converters;

import com.welbetor.gallery.pro.events.FindEvent;
import com.welbetor.gallery.pro.events.LookEvent;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MultiModeUnaryFunction implements Function1 {
    public final int mode;
    public final Object value;
    public final boolean flag;

    public MultiModeUnaryFunction(int mode, Object value, boolean flag) {
        this.mode = mode;
        this.value = value;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                return DigitalConverter.getRenamedPath((String) this.value, (String) result, this.flag);
            case 1:
                return RubricConverter.setSelectedHiddenIfGranted((RubricConverter) this.value, this.flag, ((Boolean) result).booleanValue());
            case 2:
                return FindEvent.onDeleted((FindEvent) this.value, (ArrayList) result, this.flag);
            default:
                return LookEvent.onMediaLoaded((LookEvent) this.value, this.flag, (ArrayList) result);
        }
    }

    /**
     * Fixes mode 0, where value must be a String for getRenamedPath.
     */
    public MultiModeUnaryFunction(boolean flag, String value) {
        this.mode = 0;
        this.flag = flag;
        this.value = value;
    }
}
