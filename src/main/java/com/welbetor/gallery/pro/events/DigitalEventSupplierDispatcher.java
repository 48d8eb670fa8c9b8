/*
 * Exposes fourteen DigitalEvent actions as Kotlin no-argument callbacks, so a caller passes a
 * DigitalEvent and an integer kind instead of writing a separate function object. invoke()
 * switches on kind on every call and returns whatever the chosen handler returns. Kinds 0 to 12
 * each map to exactly one handler.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

public final class DigitalEventSupplierDispatcher implements Function0 {
    // Selects the DigitalEvent callback that invoke() forwards to.
    public final int kind;
    public final DigitalEvent event;

    public DigitalEventSupplierDispatcher(DigitalEvent digitalEvent, int kind) {
        this.kind = kind;
        this.event = digitalEvent;
    }

    @Override
    public final Object invoke() {
        // The integer is the only link between a constructor call and its handler. Renumbering or
        // reordering these cases changes which action each existing kind triggers, for example
        // turning a kind 7 camera callback into something else.
        switch (this.kind) {
            case 0:
                return DigitalEvent.onSortingChanged(this.event);
            case 1:
                return DigitalEvent.backToFolders(this.event);
            case 2:
                return DigitalEvent.onFilterChanged(this.event);
            case 3:
                return DigitalEvent.toggleDefaultFolder(this.event);
            case 4:
                return DigitalEvent.resetAdapter(this.event);
            case 5:
                return DigitalEvent.redrawItems(this.event);
            case 6:
                return DigitalEvent.onRecycleBinEmptied(this.event);
            case 7:
                return DigitalEvent.openCamera(this.event);
            case 8:
                return DigitalEvent.openSettings(this.event);
            case 9:
                return DigitalEvent.onMediaUnreadable(this.event);
            case 10:
                return DigitalEvent.onStoragePermissionGranted(this.event);
            case 11:
                return DigitalEvent.emptyAndDisableRecycleBin(this.event);
            case 12:
                return DigitalEvent.restoreAllFiles(this.event);
            // Kind 13 and above, and any negative kind, all reach toggleShowAll.
            default:
                return DigitalEvent.toggleShowAll(this.event);
        }
    }
}
