package com.welbetor.gallery.pro.converters;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of fourteen no-argument actions on a single converter. Modes 0 to 12 select one each,
 * and every other value, negatives included, runs onViewRefreshed. Instances store these numbers,
 * so renumbering a case changes what existing instances do.
 */
public final class RubricGetterSupplier implements Function0 {
    public final int mode;
    public final RubricConverter converter;

    public RubricGetterSupplier(RubricConverter rubricConverter, int i) {
        this.mode = i;
        this.converter = rubricConverter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return RubricConverter.onRefreshRequested(this.converter);
            case 1:
                return RubricConverter.onSelectionChanged(this.converter);
            case 2:
                return RubricConverter.onActionConfirmed(this.converter);
            case 3:
                return RubricConverter.onDialogDismissed(this.converter);
            case 4:
                return RubricConverter.onTaskFinished(this.converter);
            case 5:
                return RubricConverter.onDataReloaded(this.converter);
            case 6:
                return RubricConverter.onItemsUpdated(this.converter);
            case 7:
                return RubricConverter.onLayoutRequested(this.converter);
            case 8:
                return RubricConverter.onCleanupDone(this.converter);
            case 9:
                return RubricConverter.onSortApplied(this.converter);
            case 10:
                return RubricConverter.onFilterApplied(this.converter);
            case 11:
                return RubricConverter.onStateSaved(this.converter);
            case 12:
                return RubricConverter.onChangesApplied(this.converter);
            default:
                return RubricConverter.onViewRefreshed(this.converter);
        }
    }
}
