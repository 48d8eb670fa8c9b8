// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads

/** An ad's listener call on the main thread with a load error. */
class g_2(private val onError: (VungleError) -> Unit) {
    companion object {
        @JvmStatic
        fun a(runnable: g_2, error: VungleError) = runnable.onError(error)
    }
}
