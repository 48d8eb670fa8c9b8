/*
 * Touch listener that hands the binding, the rubble, the touched view and the event to one of two
 * static PhotoRubble handlers. It returns that handler's boolean, which tells Android whether the
 * touch was consumed.
 */
package com.welbetor.gallery.pro.rubble;

import android.view.MotionEvent;
import android.view.View;

import com.welbetor.gallery.pro.databinding.PhotoRubbleBinding;

/* Forwards touches to the PhotoRubble handler selected by index. */
public final class PhotoRubbleTouchListener implements View.OnTouchListener {
    public final PhotoRubbleBinding  binding;
    public final int index;
    public final PhotoRubble rubble;

    /**
     * The constructor takes binding, rubble, index in that order, which differs from the field
     * declaration order.
     */
    public PhotoRubbleTouchListener(PhotoRubbleBinding binding, PhotoRubble rubble, int index) {
        this.index = index;
        this.binding = binding;
        this.rubble = rubble;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only index 0 reaches onPhotoTouch. Every other index goes to onBrightnessTouch.
        switch (this.index) {
            case 0:
                return PhotoRubble.onPhotoTouch(this.binding,this.rubble, view, event);
            default:
                return PhotoRubble.onBrightnessTouch(this.binding,this.rubble, view, event);

        }
    }
}
