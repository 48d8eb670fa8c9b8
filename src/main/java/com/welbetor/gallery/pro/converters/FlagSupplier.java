/*
 * Zero-argument callback that applies a captured boolean to a DigitalConverter through one of
 * three static setters: mode 0 calls setFavorite, mode 1 showFavoriteMarks, and any other value
 * setHidden. The flag is fixed at construction, so each instance only ever passes one value.
 */
package com.welbetor.gallery.pro.converters;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
    public final int mode;
    public final DigitalConverter converter;
    public final boolean flag;

    public FlagSupplier(DigitalConverter converter, boolean flag, int mode) {
        this.mode = mode;
        this.converter = converter;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return DigitalConverter.setFavorite(this.converter, this.flag);
            case 1:
                return DigitalConverter.showFavoriteMarks(this.converter, this.flag);
            default:
                return DigitalConverter.setHidden(this.converter, this.flag);
        }
    }
}
