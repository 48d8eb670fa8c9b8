/*
 * One-argument callback that carries a DigitalConverter, a list and a flag, and feeds the call
 * argument to one of two static methods. Mode 0 treats the argument as a String for copyMoveTo.
 * Any other mode unboxes it as a Boolean for deleteIfGranted, so there a null or wrong-typed
 * argument throws.
 */
package com.welbetor.gallery.pro.converters;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DigitalUnaryFunction implements Function1 {
    public final int mode;
    public final DigitalConverter converter;
    public final ArrayList list;
    public final boolean flag;

    public DigitalUnaryFunction(int mode, DigitalConverter converter, ArrayList list, boolean flag) {
        this.mode = mode;
        this.converter = converter;
        this.list = list;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                return DigitalConverter.copyMoveTo(this.converter, this.list, this.flag, (String) result);
            default:
                return DigitalConverter.deleteIfGranted(this.converter, this.list, this.flag, ((Boolean) result).booleanValue());
        }
    }
}
