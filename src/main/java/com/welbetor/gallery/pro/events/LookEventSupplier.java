/*
 * Wraps twelve LookEvent actions as Kotlin no-argument callbacks, among them deleting the current
 * medium, rebuilding pages, writing a rotation and toggling a favorite. Each instance is tied to
 * one LookEvent and one kind, and invoke() makes a single static call and returns its result.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

public final class LookEventSupplier implements Function0 {
    // Selects the LookEvent callback that invoke() forwards to.
    public final int kind;
    public final LookEvent event;

    public LookEventSupplier(LookEvent lookEvent, int kind) {
        this.kind = kind;
        this.event = lookEvent;
    }

    /**
     * Because kind is final, an instance always triggers the same action, and callers need a
     * separate instance per action; for example, kind 9 reaches toggleFavorite and kind 4 reaches
     * writeRotation.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LookEvent.deleteCurrentMedium(this.event);
            case 1:
                return LookEvent.onSlideshowSettingsSet(this.event);
            case 2:
                return LookEvent.refreshBottomActions(this.event);
            case 3:
                return LookEvent.rebuildPages(this.event);
            case 4:
                return LookEvent.writeRotation(this.event);
            case 5:
                return LookEvent.startLoadingMedia(this.event);
            case 6:
                return LookEvent.createShortcut(this.event);
            case 7:
                return LookEvent.openWith(this.event);
            case 8:
                return LookEvent.restoreFromRecycleBin(this.event);
            case 9:
                return LookEvent.toggleFavorite(this.event);
            case 10:
                return LookEvent.onSlideshowEnded(this.event);
            // Kind 11, and any value outside 0 to 10, reaches resetOrientation.
            default:
                return LookEvent.resetOrientation(this.event);
        }
    }
}
