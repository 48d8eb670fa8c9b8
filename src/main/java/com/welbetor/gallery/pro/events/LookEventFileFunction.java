/*
 * Binds a LookEvent, a FileDirItem and a list at construction. It hands them, together with the
 * Boolean the callback receives, to one of three LookEvent file handlers chosen by kind. invoke()
 * returns that handler's result.
 */
package com.welbetor.gallery.pro.events;

import com.welbetor.genralpart.poser.FileDirItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LookEventFileFunction implements Function1 {
    // Selects the LookEvent callback that invoke() forwards to.
    public final int kind;
    public final LookEvent event;
    public final FileDirItem file;
    public final ArrayList items;

    public LookEventFileFunction(LookEvent lookEvent, FileDirItem file, ArrayList items, int kind) {
        this.kind = kind;
        this.event = lookEvent;
        this.file = file;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // All three branches pass the same captured file and list and differ only in the
                // handler called. A null argument fails on unboxing in every branch.
                return LookEvent.onDeleted(this.event, this.file, this.items, ((Boolean) value).booleanValue());
            case 1:
                return LookEvent.onMovedToRecycleBin(this.event, this.file, this.items, ((Boolean) value).booleanValue());
            // Any kind other than 0 or 1 calls onRestored.
            default:
                return LookEvent.onRestored(this.event, this.file, this.items, ((Boolean) value).booleanValue());
        }
    }
}
