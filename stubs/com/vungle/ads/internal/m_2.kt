// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal

import com.vungle.ads.VungleError

class m_2(private val onError: (VungleError) -> Unit) {
    companion object {
        @JvmStatic
        fun a(listener: m_2, error: VungleError) = listener.onError(error)
    }
}
