// Stands in for the Pangle SDK's reward description (Pangle is not served); nothing reads its
// amount or name here.
package com.bytedance.sdk.openadsdk.api.reward

class PAGRewardItem
