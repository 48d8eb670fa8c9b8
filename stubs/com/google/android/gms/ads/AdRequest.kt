// Stand-in for AdMob (play-services-ads is not served): it loads no ad; every load ends in
// onAdFailedToLoad with "no fill", posted to the main thread as the SDK does.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
