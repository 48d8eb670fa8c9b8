// Stands in for a Vungle SDK internal renamed by the shrinker (the SDK is not served): only the
// members the app's merged dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.util

class i_2 {
    companion object {
        /** Hands the message to the callback. */
        @JvmStatic
        fun a(message: String, callback: Function1<Any?, Any?>) = callback(message)

        /** Hands the message to the callback. */
        @JvmStatic
        fun b(message: String, callback: Function2<Any?, Any?, Any?>) = callback(message, null)
    }
}
