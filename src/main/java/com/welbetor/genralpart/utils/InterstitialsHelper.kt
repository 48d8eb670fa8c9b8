package com.welbetor.genralpart.utils

import androidx.appcompat.app.AppCompatActivity

object InterstitialsHelper {

    /**
     * Runs [action] after the interstitial that precedes it. No interstitial loads in this build
     * (the ad stand-ins report no fill, and a paying user gets none), so the action runs at once.
     */
    @JvmStatic
    fun showInterstitial(activity: AppCompatActivity, action: () -> Unit) {
        action()
    }
}
