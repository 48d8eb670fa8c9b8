/*
 * Adapts a three-argument Kotlin callback, which receives a String, an Integer and a Boolean, to
 * one of four SetupEvent protection handlers. These cover hidden items, excluded items, the app
 * and file deletion. Every branch applies the same casts in the same order, so only the handler
 * changes between kinds.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function3;

public final class SetupEventTripleDispatcher implements Function3 {
    // Selects the SetupEvent callback that invoke() forwards to.
    public final int kind;
    public final SetupEvent event;

    public SetupEventTripleDispatcher(SetupEvent setupEvent, int kind) {
        this.kind = kind;
        this.event = setupEvent;
    }

    @Override
    public final Object invoke(Object hash, Object type, Object success) {
        switch (this.kind) {
            case 0:
                // A null type or success argument throws on unboxing, while a null hash passes
                // through the String cast to the handler.
                return SetupEvent.onHiddenItemProtectionEntered(this.event, (String) hash, ((Integer) type).intValue(), ((Boolean) success).booleanValue());
            case 1:
                return SetupEvent.onExcludedItemProtectionEntered(this.event, (String) hash, ((Integer) type).intValue(), ((Boolean) success).booleanValue());
            case 2:
                return SetupEvent.onAppProtectionEntered(this.event, (String) hash, ((Integer) type).intValue(), ((Boolean) success).booleanValue());
            // Any kind other than 0 to 2 calls onFileDeletionProtectionEntered.
            default:
                return SetupEvent.onFileDeletionProtectionEntered(this.event, (String) hash, ((Integer) type).intValue(), ((Boolean) success).booleanValue());
        }
    }
}
