// Stands in for AppLovin MAX's MaxNativeAdListener (not served): a type only; no native ad loads.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdListener {
}
