// Stands in for the Pangle SDK's rewarded-ad interaction listener (Pangle is not served; the
// stand-in SDK shows no ad, so these are never called by it).
package com.bytedance.sdk.openadsdk.api.reward

interface PAGRewardedAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()

    fun onUserEarnedReward(rewardItem: PAGRewardItem?)

    fun onUserEarnedRewardFail(code: Int, errorMsg: String?)
}
