// Stand-in for a view of AppLovin's repackaged player UI (the AppLovin SDK is not served): a view
// that an animation fades in, frame by frame, through its static onAnimationUpdate().
package com.applovin.exoplayer2.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.View

class FadingView(context: Context) : View(context) {
    companion object {
        @JvmStatic
        fun onAnimationUpdate(view: FadingView, animator: ValueAnimator) {
            view.alpha = animator.animatedFraction
        }

        /** The posted hide step: no ad plays, so the view just goes away. */
        @JvmStatic
        fun hide(view: FadingView) {
            view.visibility = View.GONE
        }
    }
}
