// Stands in for a Vungle SDK internal renamed by the shrinker (the SDK is not served): only the
// members the app's merged dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.ui

import android.webkit.WebView

class e_2 {
    companion object {
        /** Tears down the ad's web view. */
        @JvmStatic
        fun b(executor: e_2, webView: WebView) = webView.destroy()
    }
}
