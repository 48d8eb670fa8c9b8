// Stand-in for AdMob (play-services-ads is not served): it loads no ad; every load ends in
// onAdFailedToLoad with "no fill", posted to the main thread as the SDK does.
package com.google.android.gms.ads

import android.content.Context

/** A banner's size in dp. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)

        /** The full width at the anchored banner's height: 50 dp, 90 dp from 728 dp wide. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, if (width >= 728) 90 else 50)
    }
}
