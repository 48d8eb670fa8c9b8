/*
 * Touch listener for a portrait photo stripe. It captures a converter, a position and a span, and
 * on each touch passes them with the view and the event to PhotoRubble.onPortraitStripeTouch,
 * returning its consumed flag.
 */
package com.welbetor.gallery.pro.rubble;

import android.view.MotionEvent;
import android.view.View;

import com.welbetor.gallery.pro.converters.PortraitPhotosConverter;

public final class PortraitPhotosTouchListener implements View.OnTouchListener {
    public final int position;
    public final PortraitPhotosConverter converter;
    public final int span;

    /**
     * Arguments come in the order converter, position, span.
     */
    public PortraitPhotosTouchListener(PortraitPhotosConverter converter, int position, int span) {
        this.position = position;
        this.converter = converter;
        this.span = span;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return PhotoRubble.onPortraitStripeTouch(this.position, this.converter, this.span, view, motionEvent);
    }
}
