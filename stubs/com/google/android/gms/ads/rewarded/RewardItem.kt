// Stand-in for AdMob's reward item (play-services-ads is not served); nothing reads its amount or
// type here.
package com.google.android.gms.ads.rewarded

interface RewardItem
