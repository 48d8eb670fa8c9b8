// Stands in for a Vungle SDK internal renamed by the shrinker (the SDK is not served): only the
// members the app's merged dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.network

/** Sends tracking events; sends nothing here. */
class e_2 {
    companion object {
        @JvmStatic
        fun a(controller: e_2, event: String) = Unit
    }
}
