// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.ui

import android.webkit.WebView

class AdWebViewCleaner {
    companion object {
        /** Tears down the ad's web view. */
        @JvmStatic
        fun destroyWebView(executor: AdWebViewCleaner, webView: WebView) = webView.destroy()
    }
}
