/*
 * One-argument callback over a RubricConverter with six cases. Modes 0, 2 and 3 unbox the argument
 * as a Boolean. Modes 1 and 4 and the default cast it to a Collection, and the default, taken for
 * 5 and any other value, calls dropDeletedFolders.
 */
package com.welbetor.gallery.pro.converters;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class RubricUnaryFunction implements Function1 {
    public final int mode;
    public final RubricConverter converter;

    /**
     * The mode decides the expected argument type, so an instance must be invoked only with the
     * type its case casts to.
     */
    public RubricUnaryFunction(RubricConverter converter, int mode) {
        this.mode = mode;
        this.converter = converter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                return RubricConverter.hideSelectedIfGranted(this.converter, ((Boolean) result).booleanValue());
            case 1:
                return RubricConverter.pinPaths(this.converter, (Collection) result);
            case 2:
                return RubricConverter.unhideSelectedIfGranted(this.converter, ((Boolean) result).booleanValue());
            case 3:
                return RubricConverter.onMovedToRecycleBin(this.converter, ((Boolean) result).booleanValue());
            case 4:
                return RubricConverter.selectPaths(this.converter, (Collection) result);
            default:
                return RubricConverter.dropDeletedFolders(this.converter, (Collection) result);
        }
    }
}
