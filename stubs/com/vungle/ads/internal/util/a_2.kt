// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.util

import android.content.Context

class a_2 {
    companion object {
        @JvmStatic
        fun b(context: Context, provider: a_2) = Unit
    }
}
