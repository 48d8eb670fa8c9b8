package com.welbetor.gallery.pro.converters;

/**
 * Runs one of two RubricConverter entry points: kind 0 runs endSelectionAndReload, and any other
 * value runs redrawFolders.
 */
public final class RubricRunnable implements Runnable {
    public final int kind;
    public final RubricConverter converter;

    public RubricRunnable(RubricConverter converter, int kind) {
        this.kind = kind;
        this.converter = converter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RubricConverter.endSelectionAndReload(converter);
                return;
            default:
                RubricConverter.redrawFolders(converter);
                return;
        }
    }
}
