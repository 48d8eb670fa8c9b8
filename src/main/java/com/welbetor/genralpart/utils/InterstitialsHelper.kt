package com.welbetor.genralpart.utils

import ads.AdFacade
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.welbetor.gallery.pro.extensions.NestedFunctionSupplier

object InterstitialsHelper {

    /**
     * Runs [action] after the interstitial that precedes it. When no interstitial loads (no fill)
     * or none is shown (a paying user, one shown too recently), the action runs at once.
     */
    @JvmStatic
    fun showInterstitial(activity: AppCompatActivity, action: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        AdFacade.showInterstitialAd(activity, false, NestedFunctionSupplier(3, action) as () -> Unit)
    }

    /** The interstitial is over (closed, failed or none shown): the action it preceded runs. */
    @JvmStatic
    fun runAfterInterstitial(action: () -> Any?): Any {
        action()
        return Unit
    }

    /** The interstitial's end may be reported off the main thread: the action is run there. */
    @JvmStatic
    fun onInterstitialOver(action: () -> Any?): Any {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            NestedFunctionSupplier(2, action).invoke()
        } else {
            Handler(Looper.getMainLooper()).post { NestedFunctionSupplier(2, action).invoke() }
        }
        return Unit
    }
}
