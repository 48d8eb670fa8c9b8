// Stands in for the Vungle SDK's BaseAdListener (Vungle is not served; the stand-in SDK loads no
// ad, so it never calls these).
package com.vungle.ads

interface BaseAdListener {
    fun onAdLoaded(baseAd: BaseAd)

    fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError)

    fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError)

    fun onAdClicked(baseAd: BaseAd)

    fun onAdLeftApplication(baseAd: BaseAd)

    fun onAdImpression(baseAd: BaseAd)

    fun onAdEnd(baseAd: BaseAd)

    fun onAdStart(baseAd: BaseAd)
}
