/*
 * One-argument callback carrying a RubricConverter and a String. Every mode pairs these with a
 * Boolean argument to call renameFolderIfGranted, setFolderHidden or setFolderPinned.
 */
package com.welbetor.gallery.pro.converters;

import kotlin.jvm.functions.Function1;

public final class RubricStringFunction implements Function1 {
    public final int mode;
    public final RubricConverter converter;
    public final String text;

    public RubricStringFunction(RubricConverter converter, String text, int mode) {
        this.mode = mode;
        this.converter = converter;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        // The argument is unboxed before the switch, so a null or non-Boolean argument throws in
        // every mode before the mode is even checked.
        boolean booleanValue = ((Boolean) result).booleanValue();
        switch (mode) {
            case 0:
                return RubricConverter.renameFolderIfGranted(this.converter, text, booleanValue);
            case 1:
                return RubricConverter.setFolderHidden(this.converter, text, booleanValue);
            // Covers 2 and every other value, negatives included.
            default:
                return RubricConverter.setFolderPinned(this.converter, text, booleanValue);
        }
    }

    /**
     * Shortcut for mode 1, which runs setFolderHidden. Its parameter order differs from the
     * three-argument constructor.
     */
    public RubricStringFunction(String text, RubricConverter converter) {
        this.mode = 1;
        this.text = text;
        this.converter = converter;
    }
}
