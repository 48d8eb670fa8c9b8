// Stand-in for AdMob's mediation rewarded-ad callback (play-services-ads is not served): the events
// an adapter reports for a shown rewarded ad.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.rewarded.RewardItem

interface MediationRewardedAdCallback {
    fun onAdOpened()

    fun onAdClosed()

    fun reportAdClicked()

    fun reportAdImpression()

    fun onUserEarnedReward(rewardItem: RewardItem)
}
