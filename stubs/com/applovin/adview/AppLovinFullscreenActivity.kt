// Stands in for AppLovin MAX internals (the SDK is not served): no ad is ever shown, so these do
// nothing.
package com.applovin.adview

class AppLovinFullscreenActivity {
    companion object {
        @JvmStatic
        fun a(activity: AppLovinFullscreenActivity) = Unit

        @JvmStatic
        fun b(activity: AppLovinFullscreenActivity, delayMillis: Long) = Unit
    }
}
