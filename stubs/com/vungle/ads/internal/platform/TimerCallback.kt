// Stands in for the callback type of the Vungle SDK's platform timer (the SDK is not served).
package com.vungle.ads.internal.platform

fun interface TimerCallback {
    fun onTimer()
}
