// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.platform

class PlatformTimer {
    companion object {
        /** The timer fires: the callback runs. */
        @JvmStatic
        fun fire(timer: PlatformTimer, callback: TimerCallback) = callback.onTimer()
    }
}
