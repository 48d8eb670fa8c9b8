// Stands in for the Pangle SDK's interstitial interaction listener (Pangle is not served; the
// stand-in SDK shows no ad, so these are never called by it).
package com.bytedance.sdk.openadsdk.api.interstitial

interface PAGInterstitialAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()
}
