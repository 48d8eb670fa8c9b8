// Stands in for AppLovin MAX internals (the SDK is not served): no ad is ever shown, so these do
// nothing.
package com.applovin.impl.sdk.nativeAd

class b_2 {
    companion object {
        @JvmStatic
        fun e(loader: b_2, ad: AppLovinNativeAdImpl) = Unit
    }
}
