/*
 * Serves the six clickable controls of WidgetConfigureEvent with one listener class. Each view
 * holds an instance whose kind selects save, background colour, text colour, folder name, preview
 * or show-folder-name handling. onClick() forwards the owning event and the clicked view.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class WidgetConfigureClickListener implements View.OnClickListener {
    // Selects the WidgetConfigureEvent click handler that onClick() forwards to.
    public final int kind;
    public final WidgetConfigureEvent event;

    public WidgetConfigureClickListener(WidgetConfigureEvent widgetConfigureEvent, int kind) {
        this.kind = kind;
        this.event = widgetConfigureEvent;
    }

    @Override
    public final void onClick(View view) {
        // For example, a listener built with kind 2 calls onTextColorClick and one built with kind
        // 0 calls onSaveClick. The mapping exists only in this switch.
        switch (this.kind) {
            case 0:
                WidgetConfigureEvent.onSaveClick(this.event, view);
                return;
            case 1:
                WidgetConfigureEvent.onBackgroundColorClick(this.event, view);
                return;
            case 2:
                WidgetConfigureEvent.onTextColorClick(this.event, view);
                return;
            case 3:
                WidgetConfigureEvent.onFolderNameClick(this.event, view);
                return;
            case 4:
                WidgetConfigureEvent.onPreviewClick(this.event, view);
                return;
            // Kind 5, and any value outside 0 to 4, reaches onShowFolderNameClick.
            default:
                WidgetConfigureEvent.onShowFolderNameClick(this.event, view);
                return;
        }
    }
}
