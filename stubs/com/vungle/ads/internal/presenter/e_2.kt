// Stands in for a Vungle SDK internal renamed by the shrinker (the SDK is not served): only the
// members the app's merged dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.presenter

/** The ad presenter's event bridge: with no ad shown there is no one to tell. */
class e_2 {
    companion object {
        @JvmStatic
        fun c(presenter: e_2, isError: Boolean, event: String, value: String) = Unit
    }
}
