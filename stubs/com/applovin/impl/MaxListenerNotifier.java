// Stands in for an AppLovin SDK internal (no served package): its listener-notifying helpers.
// The stand-in SDK loads no ad, so there is never an ad event to pass on.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class MaxListenerNotifier {
    public static void notifyUserRewarded(boolean fromAdapter, MaxAdListener listener, MaxAd ad, MaxReward reward) {
    }

    public static void notifyNativeAdLoaded(boolean fromAdapter, MaxNativeAdListener listener, MaxNativeAdView view, MaxAd ad) {
    }

    public static void notifyNativeAdLoadFailed(boolean fromAdapter, MaxNativeAdListener listener, String adUnitId, MaxError error) {
    }

    public static void notifyAdDisplayFailed(boolean fromAdapter, MaxAdListener listener, MaxAd ad, MaxError error) {
    }

    public static void notifyExpiredAdReloaded(boolean fromAdapter, MaxAdExpirationListener listener, MaxAd oldAd, MaxAd newAd) {
    }

    public static void notifyAdLoadFailed(boolean fromAdapter, MaxAdListener listener, String adUnitId, MaxError error) {
    }
}
