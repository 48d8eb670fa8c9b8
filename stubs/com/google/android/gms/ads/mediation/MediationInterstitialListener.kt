// Stand-in for AdMob's legacy mediation interstitial listener (play-services-ads is not served): the
// events an adapter reports to AdMob.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError

interface MediationInterstitialListener {
    fun onAdLoaded(adapter: MediationInterstitialAdapter)

    fun onAdFailedToLoad(adapter: MediationInterstitialAdapter, error: AdError)

    fun onAdOpened(adapter: MediationInterstitialAdapter)

    fun onAdClicked(adapter: MediationInterstitialAdapter)

    fun onAdLeftApplication(adapter: MediationInterstitialAdapter)
}
