/*
 * Zero-argument callback bound to one DigitalConverter. Invoke returns whatever the selected
 * static method returns, so many separate actions can share one Function0 class.
 */
package com.welbetor.gallery.pro.converters;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of ten no-argument actions on a single converter. Modes 0 to 8 each select one action,
 * and every other value, negatives included, runs onHiddenChanged.
 */
public final class DigitalSupplier implements Function0 {
    /**
     * Set once at construction and read on every invoke, so one instance always runs the same
     * action.
     */
    public final int mode;
    public final DigitalConverter converter;

    /**
     * The numbers must match the switch in invoke; a mode number taken from another supplier class
     * selects a different action here.
     */
    public DigitalSupplier(DigitalConverter converter, int mode) {
        this.mode = mode;
        this.converter = converter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return DigitalConverter.onFilesChanged(this.converter);
            case 1:
                return DigitalConverter.onImagesResized(this.converter);
            case 2:
                return DigitalConverter.confirmPickedMedia(this.converter);
            case 3:
                return DigitalConverter.trimSelection(this.converter);
            case 4:
                return DigitalConverter.onDatesTakenFixed(this.converter);
            case 5:
                return DigitalConverter.onCopyMoveDone(this.converter);
            case 6:
                return DigitalConverter.onImagesRotated(this.converter);
            case 7:
                return DigitalConverter.refreshSelectedItems(this.converter);
            case 8:
                return DigitalConverter.shareSelection(this.converter);
            default:
                return DigitalConverter.onHiddenChanged(this.converter);
        }
    }
}
