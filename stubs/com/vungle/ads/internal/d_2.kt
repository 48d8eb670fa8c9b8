// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal

import com.vungle.ads.VungleError

/** An ad's listener call with an error. */
class d_2(val onError: (VungleError) -> Unit) {
    companion object {
        @JvmStatic
        fun e(runnable: d_2, error: VungleError) = runnable.onError(error)
    }
}
