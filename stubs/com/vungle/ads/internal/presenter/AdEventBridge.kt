// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.presenter

/** The ad presenter's event bridge: with no ad shown there is no one to tell. */
class AdEventBridge {
    companion object {
        @JvmStatic
        fun onEvent(presenter: AdEventBridge, isError: Boolean, event: String, value: String) = Unit
    }
}
