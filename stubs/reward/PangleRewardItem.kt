// Stands in for the Pangle AdMob adapter's reward item (the adapter is not served): Pangle's reward
// handed on as AdMob's reward item.
package reward

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.google.android.gms.ads.rewarded.RewardItem

class PangleRewardItem(val rewardItem: PAGRewardItem?) : RewardItem
