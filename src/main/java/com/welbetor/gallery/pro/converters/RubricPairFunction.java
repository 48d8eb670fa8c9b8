/*
 * One-argument callback over a RubricConverter and a list. The constructor's argument order sets
 * the mode: converter first gives mode 0, and list first gives mode 1. Mode 0 unboxes a Boolean
 * for deleteFoldersIfGranted, and mode 1 passes a String to excludeFolders.
 */
package com.welbetor.gallery.pro.converters;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RubricPairFunction implements Function1 {
    public final int mode;
    public final RubricConverter converter;
    public final ArrayList list;

    public RubricPairFunction(RubricConverter converter, ArrayList list) {
        this.mode = 0;
        this.converter = converter;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                return RubricConverter.deleteFoldersIfGranted(this.converter, this.list, ((Boolean) result).booleanValue());
            default:
                return RubricConverter.excludeFolders(this.list, this.converter, (String) result);
        }
    }

    public RubricPairFunction(ArrayList list, RubricConverter converter) {
        this.mode = 1;
        this.list = list;
        this.converter = converter;
    }
}
