// Stand-in for AdMob (play-services-ads is not served): it loads no ad; every load ends in
// onAdFailedToLoad with "no fill", posted to the main thread as the SDK does.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val adListener: AdListener) {

    fun loadAd(request: AdRequest) {
        // Always reports no fill, whatever the request; the Google Mobile Ads SDK requests an ad.
        Handler(Looper.getMainLooper()).post { adListener.onAdFailedToLoad(LoadAdError.noFill()) }
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        private var adListener: AdListener = object : AdListener() {}

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun build(): AdLoader = AdLoader(adListener)
    }
}
