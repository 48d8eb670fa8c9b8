// Stands in for AppLovin MAX (not served): no native ad is ever loaded.
package com.applovin.mediation.nativeAds

import android.view.View

class MaxNativeAdView {
    companion object {
        /** A click on a native ad's view: no ad, so nothing opens. */
        @JvmStatic
        fun b(ad: MaxNativeAd, view: View?) = Unit

        /** The posted layout step of a native ad's view: no ad, so nothing to lay out. */
        @JvmStatic
        fun c(view: MaxNativeAdView) = Unit
    }
}
