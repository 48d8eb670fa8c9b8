// Stands in for the Vungle SDK's ad listener, renamed by the shrinker (Vungle is not served; the
// stand-in SDK loads no ad, so it never calls these).
package com.vungle.ads

interface f_2 {
    fun onAdLoaded(baseAd: BaseAd)

    fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError)

    fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError)

    fun onAdClicked(baseAd: BaseAd)

    fun onAdLeftApplication(baseAd: BaseAd)

    fun onAdImpression(baseAd: BaseAd)

    fun onAdEnd(baseAd: BaseAd)

    fun onAdStart(baseAd: BaseAd)
}
