// Stand-in for a shrinker-named class of AppLovin's repackaged player UI (the AppLovin SDK is not
// served): a view that an animation fades in, frame by frame, through its static a().
package com.applovin.exoplayer2.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.View

class b_2(context: Context) : View(context) {
    companion object {
        @JvmStatic
        fun a(view: b_2, animator: ValueAnimator) {
            view.alpha = animator.animatedFraction
        }

        /** The posted hide step: no ad plays, so the view just goes away. */
        @JvmStatic
        fun b(view: b_2) {
            view.visibility = View.GONE
        }
    }
}
