// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.util

class MessageCallbacks {
    companion object {
        /** Hands the message to the callback. */
        @JvmStatic
        fun deliver(message: String, callback: Function1<Any?, Any?>) = callback(message)

        /** Hands the message to the callback. */
        @JvmStatic
        fun deliver(message: String, callback: Function2<Any?, Any?, Any?>) = callback(message, null)
    }
}
