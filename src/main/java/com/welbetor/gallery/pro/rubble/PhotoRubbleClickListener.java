/*
 * One click listener class serves several PhotoRubble views. The index fixed at construction picks
 * which static PhotoRubble handler receives the captured rubble and the clicked view.
 */
package com.welbetor.gallery.pro.rubble;

import android.view.View;

/* Forwards clicks to the PhotoRubble handler selected by index. */
public final class PhotoRubbleClickListener implements View.OnClickListener {
    public final int index;
    public final PhotoRubble rubble;

    public PhotoRubbleClickListener(int index, PhotoRubble rubble) {
        this.index = index;
        this.rubble = rubble;
    }

    @Override
    public final void onClick(View it) {
        // Index 0 is a photo click, 1 deep zoom, 2 gif, 3 the previous area and 4 the next area.
        // Any other index, including a negative one, falls through to the error click handler.
        switch (this.index) {
            case 0:
                PhotoRubble.onPhotoClick(this.rubble,it);
                return;
            case 1:
                PhotoRubble.onDeepZoomViewClick(this.rubble,it);
                return;
            case 2:
                PhotoRubble.onGifClick(this.rubble,it);
                return;
            case 3:
                PhotoRubble.onPrevAreaClick(this.rubble,it);
                return;
            case 4:
                PhotoRubble.onNextAreaClick(this.rubble,it);
                return;
            default:
                PhotoRubble.onErrorClick(this.rubble,it);
                return;

        }
    }
}
