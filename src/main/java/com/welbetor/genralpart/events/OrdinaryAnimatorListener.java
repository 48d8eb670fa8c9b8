/*
 * Forwards each animation frame to a handler picked by id: ids 0 and 1 step colours on an
 * OrdinaryEvent, and any other id drives a FadingView. The stored callback is typed only as
 * KeyEvent.Callback, so its real type must match the id.
 */
package com.welbetor.genralpart.events;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

public final class OrdinaryAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which animation handler runs.
    public final int id;
    public final KeyEvent.Callback callback;

    public OrdinaryAnimatorListener(KeyEvent.Callback callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast runs on every frame, so pairing id 0 or 1 with a callback that is not an
        // OrdinaryEvent throws ClassCastException on the first update.
        switch (id) {
            case 0:
                OrdinaryEvent.onStatusBarColorStep((OrdinaryEvent) callback, valueAnimator);
                return;
            case 1:
                OrdinaryEvent.onToolbarColorStep((OrdinaryEvent) callback, valueAnimator);
                return;
            default:
                com.applovin.exoplayer2.ui.FadingView.onAnimationUpdate((com.applovin.exoplayer2.ui.FadingView) callback, valueAnimator);
                return;
        }
    }
}
