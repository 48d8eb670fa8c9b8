package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function3;

/**
 * Forwards three callback arguments to a SetupEvent entry handler chosen by kind. Every kind
 * expects the same order: String, Integer, Boolean.
 */
public final class SetupEventTripleDispatcher implements Function3 {
    // Selects the SetupEvent callback that invoke() forwards to.
    public final int kind;
    public final SetupEvent event;

    public SetupEventTripleDispatcher(SetupEvent setupEvent, int kind) {
        this.kind = kind;
        this.event = setupEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The second and third arguments are unboxed, so a null in either throws
                // NullPointerException before the handler runs.
                return SetupEvent.onHiddenItemProtectionEntered(this.event, (String) obj, ((Integer) obj2).intValue(), ((Boolean) obj3).booleanValue());
            case 1:
                return SetupEvent.onExcludedItemProtectionEntered(this.event, (String) obj, ((Integer) obj2).intValue(), ((Boolean) obj3).booleanValue());
            case 2:
                return SetupEvent.onAppProtectionEntered(this.event, (String) obj, ((Integer) obj2).intValue(), ((Boolean) obj3).booleanValue());
            // Any kind other than 0 to 2 calls onFileDeletionProtectionEntered.
            default:
                return SetupEvent.onFileDeletionProtectionEntered(this.event, (String) obj, ((Integer) obj2).intValue(), ((Boolean) obj3).booleanValue());
        }
    }
}
