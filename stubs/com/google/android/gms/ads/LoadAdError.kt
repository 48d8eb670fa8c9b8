// Stand-in for AdMob (play-services-ads is not served): it loads no ad; every load ends in
// onAdFailedToLoad with "no fill", posted to the main thread as the SDK does.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        internal fun noFill() = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")
    }
}
