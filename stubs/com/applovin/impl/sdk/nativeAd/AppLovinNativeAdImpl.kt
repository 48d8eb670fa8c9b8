// Stands in for AppLovin MAX internals (the SDK is not served): no ad is ever shown, so these do
// nothing.
package com.applovin.impl.sdk.nativeAd

import com.applovin.sdk.AppLovinAd

class AppLovinNativeAdImpl : AppLovinAd
