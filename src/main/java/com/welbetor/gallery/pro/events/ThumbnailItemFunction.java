/*
 * Applies a list captured at construction to each ThumbnailItem passed to invoke(), through a
 * static helper chosen by kind. It holds no event instance, only the list, and returns the
 * helper's result as is.
 */
package com.welbetor.gallery.pro.events;

import com.welbetor.gallery.pro.poser.ThumbnailItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ThumbnailItemFunction implements Function1 {
    // 0 forwards to DigitalEvent, anything else to FindEvent.
    public final int kind;
    public final ArrayList items;

    /**
     * Here kind comes first, the reverse of the trailing kind parameter in the other adapters of
     * this package.
     */
    public ThumbnailItemFunction(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return DigitalEvent.mediumIndex(this.items, (ThumbnailItem) value);
            default:
                return FindEvent.isOneOf(this.items, (ThumbnailItem) value);
        }
    }
}
