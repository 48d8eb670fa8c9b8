package com.welbetor.gallery.pro.converters;

/**
 * Runs one of four update steps on a converter. Modes 0 to 2 select one each, and any other value
 * runs endSelection.
 */
public final class DigitalRunnable implements Runnable {
    public final int mode;
    public final DigitalConverter converter;

    public DigitalRunnable(DigitalConverter converter, int mode) {
        this.mode = mode;
        this.converter = converter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                DigitalConverter.postRefresh(this.converter);
                return;
            case 1:
                DigitalConverter.postSelectionUpdate(this.converter);
                return;
            case 2:
                DigitalConverter.endSelectionAndReload(this.converter);
                return;
            default:
                DigitalConverter.endSelection(this.converter);
                return;
        }
    }
}
