// Stand-in for AdMob's mediation interstitial callback (play-services-ads is not served): the events
// an adapter reports for a shown interstitial.
package com.google.android.gms.ads.mediation

interface MediationInterstitialAdCallback {
    fun onAdOpened()

    fun onAdClosed()

    fun reportAdClicked()

    fun reportAdImpression()
}
