/*
 * Routes view clicks to seventeen SetupEvent click handlers through one listener class, so each
 * view gets its own instance built with its own kind. onClick() passes both the owning SetupEvent
 * and the clicked view to the chosen handler. Kinds 0 to 15 map one-to-one onto the listed
 * handlers.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class SetupEventClickListener implements View.OnClickListener {
    // Selects the SetupEvent click handler that onClick() forwards to.
    public final int kind;
    public final SetupEvent event;

    /**
     * Kind is stored without validation, so any int is accepted. Each listener holds only these
     * two final fields and can be created per view without shared state.
     */
    public SetupEventClickListener(SetupEvent setupEvent, int kind) {
        this.kind = kind;
        this.event = setupEvent;
    }

    @Override
    public final void onClick(View view) {
        // Handlers follow this numeric order: colors; included, excluded and hidden folders; date
        // format; loading priority; cache; file and folder thumbnail styles; rotation; extended
        // details; bottom actions; recycle bin; export; import; and deletion protection. For
        // example, kind 6 reaches onClearCacheClick and kind 13 reaches onExportClick.
        switch (this.kind) {
            case 0:
                SetupEvent.onCustomizeColorsClick(this.event, view);
                return;
            case 1:
                SetupEvent.onManageIncludedFoldersClick(this.event, view);
                return;
            case 2:
                SetupEvent.onManageExcludedFoldersClick(this.event, view);
                return;
            case 3:
                SetupEvent.onManageHiddenFoldersClick(this.event, view);
                return;
            case 4:
                SetupEvent.onChangeDateTimeFormatClick(this.event, view);
                return;
            case 5:
                SetupEvent.onFileLoadingPriorityClick(this.event, view);
                return;
            case 6:
                SetupEvent.onClearCacheClick(this.event, view);
                return;
            case 7:
                SetupEvent.onFileThumbnailStyleClick(this.event, view);
                return;
            case 8:
                SetupEvent.onFolderThumbnailStyleClick(this.event, view);
                return;
            case 9:
                SetupEvent.onScreenRotationClick(this.event, view);
                return;
            case 10:
                SetupEvent.onManageExtendedDetailsClick(this.event, view);
                return;
            case 11:
                SetupEvent.onManageBottomActionsClick(this.event, view);
                return;
            case 12:
                SetupEvent.onEmptyRecycleBinClick(this.event, view);
                return;
            case 13:
                SetupEvent.onExportClick(this.event, view);
                return;
            case 14:
                SetupEvent.onImportClick(this.event, view);
                return;
            case 15:
                SetupEvent.onFileDeletionPasswordProtectionClick(this.event, view);
                return;
            // Kind 16, and any kind outside 0 to 15, reaches onBackClick.
            default:
                SetupEvent.onBackClick(this.event, view);
                return;
        }
    }
}
