// Stands in for a Vungle SDK internal renamed by the shrinker (the SDK is not served): only the
// members the app's merged dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.platform

class a_2 {
    companion object {
        /** The timer fires: the callback runs. */
        @JvmStatic
        fun a(timer: a_2, callback: U.a_2) = callback.a()
    }
}
