// Stands in for a Vungle SDK internal renamed by the shrinker (the SDK is not served): only the
// members the app's merged dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads

class `j_2$a` {
    companion object {
        @JvmStatic
        fun b(runnable: j_2, error: VungleError) = runnable.onError(error)
    }
}
