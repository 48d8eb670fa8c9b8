package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

/**
 * Turns a DigitalEvent and a kind number into a no-argument callback, so one class serves fourteen
 * handlers.
 */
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
        // Callers name handlers by these numbers. Renumbering a case reroutes every existing call
        // site that passes that number.
        switch (this.kind) {
            case 0:
                return DigitalEvent.onConfirm(this.event);
            case 1:
                return DigitalEvent.onCancel(this.event);
            case 2:
                return DigitalEvent.onDismiss(this.event);
            case 3:
                return DigitalEvent.onRetry(this.event);
            case 4:
                return DigitalEvent.onReload(this.event);
            case 5:
                return DigitalEvent.onRefresh(this.event);
            case 6:
                return DigitalEvent.onUpdate(this.event);
            case 7:
                return DigitalEvent.onComplete(this.event);
            case 8:
                return DigitalEvent.onSuccess(this.event);
            case 9:
                return DigitalEvent.onFailure(this.event);
            case 10:
                return DigitalEvent.onStart(this.event);
            case 11:
                return DigitalEvent.onFinish(this.event);
            case 12:
                return DigitalEvent.onReady(this.event);
            // Kind 13 and above, and any negative kind, all reach onReset.
            default:
                return DigitalEvent.onReset(this.event);
        }
    }
}
