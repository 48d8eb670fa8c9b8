package com.welbetor.gallery.pro.converters;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 takes a Boolean confirmation, and mode 1 takes a String path. The constructor's parameter
 * order alone decides which mode is used.
 */
public final class RubricPairFunction implements Function1 {
    public final int mode;
    public final RubricConverter converter;
    public final ArrayList list;

    public RubricPairFunction(RubricConverter rubricConverter, ArrayList arrayList) {
        this.mode = 0;
        this.converter = rubricConverter;
        this.list = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return RubricConverter.deleteFoldersIfGranted(this.converter, this.list, ((Boolean) obj).booleanValue());
            default:
                return RubricConverter.excludeFolders(this.list, this.converter, (String) obj);
        }
    }

    /**
     * Putting the list first selects mode 1.
     */
    public RubricPairFunction(ArrayList arrayList, RubricConverter rubricConverter) {
        this.mode = 1;
        this.list = arrayList;
        this.converter = rubricConverter;
    }
}
