// Stands in for AppLovin MAX internals (the SDK is not served): no ad is ever shown, so these do
// nothing.
package com.applovin.impl.adview

import android.view.MotionEvent
import android.webkit.WebView
import com.applovin.sdk.AppLovinAd

class a_2 {
    companion object {
        @JvmStatic
        fun o(view: a_2, ad: AppLovinAd) = Unit

        @JvmStatic
        fun a(view: a_2, event: MotionEvent) = Unit

        @JvmStatic
        fun t(view: a_2, webView: WebView) = Unit
    }
}
