/*
 * Zero-argument callback over one RubricConverter that lets many folder-list actions share a
 * single Function0 class. Invoke returns the selected static method's result unchanged.
 */
package com.welbetor.gallery.pro.converters;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of fourteen no-argument actions on a single converter. Modes 0 to 12 select one each,
 * and every other value, negatives included, runs moveSelectedToBottom. Instances store these numbers,
 * so renumbering a case changes what existing instances do.
 */
public final class RubricGetterSupplier implements Function0 {
    /**
     * Read on every invoke and never changed after construction.
     */
    public final int mode;
    public final RubricConverter converter;

    /**
     * Neither argument is checked here, so a null converter is passed as is to whichever static
     * method the mode picks.
     */
    public RubricGetterSupplier(RubricConverter converter, int mode) {
        this.mode = mode;
        this.converter = converter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return RubricConverter.reloadFolders(this.converter);
            case 1:
                return RubricConverter.updateSelectionTitle(this.converter);
            case 2:
                return RubricConverter.onActionConfirmed(this.converter);
            case 3:
                return RubricConverter.endSelection(this.converter);
            case 4:
                return RubricConverter.postEndSelectionAndReload(this.converter);
            case 5:
                return RubricConverter.onDataReloaded(this.converter);
            case 6:
                return RubricConverter.sortFolders(this.converter);
            case 7:
                // Starting and finishing an order change are separate cases, 7 and 11, so a caller
                // needs two instances to cover both.
                return RubricConverter.startChangingOrder(this.converter);
            case 8:
                return RubricConverter.dropGoneFolders(this.converter);
            case 9:
                return RubricConverter.useCustomSorting(this.converter);
            case 10:
                return RubricConverter.selectAllFolders(this.converter);
            case 11:
                return RubricConverter.finishChangingOrder(this.converter);
            case 12:
                // Case 12 and the default both act on the current selection, moving it to opposite
                // ends.
                return RubricConverter.moveSelectedToTop(this.converter);
            default:
                return RubricConverter.moveSelectedToBottom(this.converter);
        }
    }
}
