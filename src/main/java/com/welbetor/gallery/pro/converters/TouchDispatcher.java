/*
 * Routes a view's touch events to one of two static handlers picked by kind, handing each handler
 * the stored owner and holder cast to the types it expects.
 */
package com.welbetor.gallery.pro.converters;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.welbetor.gallery.pro.events.VideoTeamEvent;
import com.welbetor.genralpart.converters.MineRVConverter;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    /**
     * For kind 0 this must be a RubricConverter and otherwise a VideoTeamEvent; a mismatch with
     * kind makes the cast in onTouch throw ClassCastException.
     */
    public final Object owner;
    public final Object holder;

    public TouchDispatcher(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // kind 0 routes to the item view holder handler, anything else to the gesture detector handler
        switch (kind) {
            case 0:
                return RubricConverter.onDragHandleTouch((RubricConverter) owner, (MineRVConverter.ViewHolder) holder, view, event);
            default:
                return VideoTeamEvent.handleGestureTouch((VideoTeamEvent) owner, (GestureDetector) holder, view, event);
        }
    }
}
