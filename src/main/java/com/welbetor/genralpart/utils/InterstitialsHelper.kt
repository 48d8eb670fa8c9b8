package com.welbetor.genralpart.utils

import ads.AdFacade
import androidx.appcompat.app.AppCompatActivity

object InterstitialsHelper {

    /**
     * Runs [action] after the interstitial that precedes it. When no interstitial loads (the ad
     * stand-ins report no fill) or none is shown (a paying user, one shown too recently), the
     * action runs at once.
     */
    @JvmStatic
    fun showInterstitial(activity: AppCompatActivity, action: () -> Unit) {
        AdFacade.showInterstitialAd(activity, false, action)
    }
}
