package com.welbetor.gallery.pro.events;

import android.view.View;

/**
 * One click listener type serves seventeen SetupEvent handlers. Each view needs its own instance
 * carrying its own kind.
 */
public final class SetupEventClickListener implements View.OnClickListener {
    // Selects the SetupEvent click handler that onClick() forwards to.
    public final int kind;
    public final SetupEvent event;

    public SetupEventClickListener(SetupEvent setupEvent, int kind) {
        this.kind = kind;
        this.event = setupEvent;
    }

    /**
     * The clicked view is passed through unchanged to whichever handler kind selects.
     */
    @Override
    public final void onClick(View view) {
        // Callers pick handlers by these numbers, so renumbering a case sends existing listeners
        // to a different handler.
        switch (this.kind) {
            case 0:
                SetupEvent.onHeaderClick(this.event, view);
                return;
            case 1:
                SetupEvent.onFooterClick(this.event, view);
                return;
            case 2:
                SetupEvent.onTitleClick(this.event, view);
                return;
            case 3:
                SetupEvent.onIconClick(this.event, view);
                return;
            case 4:
                SetupEvent.onLabelClick(this.event, view);
                return;
            case 5:
                SetupEvent.onButtonClick(this.event, view);
                return;
            case 6:
                SetupEvent.onRowClick(this.event, view);
                return;
            case 7:
                SetupEvent.onCardClick(this.event, view);
                return;
            case 8:
                SetupEvent.onPanelClick(this.event, view);
                return;
            case 9:
                SetupEvent.onSectionClick(this.event, view);
                return;
            case 10:
                SetupEvent.onItemClick(this.event, view);
                return;
            case 11:
                SetupEvent.onEntryClick(this.event, view);
                return;
            case 12:
                SetupEvent.onTileClick(this.event, view);
                return;
            case 13:
                SetupEvent.onChipClick(this.event, view);
                return;
            case 14:
                SetupEvent.onBadgeClick(this.event, view);
                return;
            case 15:
                SetupEvent.onSwitchClick(this.event, view);
                return;
            // Kind 16, and any kind outside 0 to 15, reaches onToggleClick.
            default:
                SetupEvent.onToggleClick(this.event, view);
                return;
        }
    }
}
