// Stand-in for AdMob (play-services-ads is not served): it loads no ad; every load ends in
// onAdFailedToLoad with "no fill", posted to the main thread as the SDK does.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
