package com.welbetor.gallery.pro.converters;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Runs a list action on a converter with the captured list. Mode 0 runs onDeleteConfirmed, and any
 * other value runs redrawAfterStyleChange.
 */
public final class RubricSupplier implements Function0 {
    public final int mode;
    public final RubricConverter converter;
    public final ArrayList list;

    public RubricSupplier(RubricConverter converter, ArrayList list, int mode) {
        this.mode = mode;
        this.converter = converter;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return RubricConverter.onDeleteConfirmed(this.converter, this.list);
            default:
                return RubricConverter.redrawAfterStyleChange(this.converter, this.list);
        }
    }
}
