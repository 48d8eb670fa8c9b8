// Stands in for AppLovin MAX (not served): no native ad is ever loaded.
package com.applovin.mediation.nativeAds

open class MaxNativeAd
