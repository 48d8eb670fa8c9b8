package com.welbetor.gallery.pro.events;

import android.view.View;

/**
 * Click listener for two FixWallpaperEvent handlers.
 */
public final class FixWallpaperClickListener implements View.OnClickListener {
    // Selects the FixWallpaperEvent click handler that onClick() forwards to.
    public final int kind;
    public final FixWallpaperEvent event;

    public FixWallpaperClickListener(FixWallpaperEvent fixWallpaperEvent, int kind) {
        this.kind = kind;
        this.event = fixWallpaperEvent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FixWallpaperEvent.onAspectRatioClick(this.event, view);
                return;
            // Kind 0 reaches onAspectRatioClick. Every other value, including negatives, reaches
            // onRotateClick.
            default:
                FixWallpaperEvent.onRotateClick(this.event, view);
                return;
        }
    }
}
