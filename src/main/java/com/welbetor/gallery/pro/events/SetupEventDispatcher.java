package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a SetupEvent handler to a single-argument callback. The argument must match the type that
 * the chosen kind casts it to.
 */
public final class SetupEventDispatcher implements Function1 {
    // Selects the SetupEvent callback that invoke() forwards to.
    public final int kind;
    public final SetupEvent event;

    public SetupEventDispatcher(SetupEvent setupEvent, int kind) {
        this.kind = kind;
        this.event = setupEvent;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return SetupEvent.onImportFilePicked(this.event, (String) value);
            case 1:
                // A null or non-Integer argument throws NullPointerException or ClassCastException
                // here, before onScreenRotationPicked runs.
                return SetupEvent.onScreenRotationPicked(this.event, ((Integer) value).intValue());
            case 2:
                return SetupEvent.onEmptyRecycleBinAnswered(this.event, ((Boolean) value).booleanValue());
            case 3:
                return SetupEvent.onFileLoadingPriorityPicked(this.event, ((Integer) value).intValue());
            case 4:
                return SetupEvent.onImportPermissionResult(this.event, value);
            // Any kind outside 0 to 4, including negative ones, reaches onExportAccessResult.
            default:
                return SetupEvent.onExportAccessResult(this.event, value);
        }
    }
}
