// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.network

/** Sends tracking events; sends nothing here. */
class TrackingEventSender {
    companion object {
        @JvmStatic
        fun sendEvent(controller: TrackingEventSender, event: String) = Unit
    }
}
