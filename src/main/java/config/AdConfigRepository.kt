/*
 * Lets the ad managers read ad unit ids and preload choices without knowing their source; CoreSdk
 * implements it.
 */
package config

import com.zendavia.jedy_core_sdk.data.models.AdFormat

/** Where the ad managers get their ad unit ids and preload settings. */
interface AdConfigRepository {
    fun getBannerAdUnitId(): String

    fun getNativeAdUnitId(): String

    fun getInterstitialAdUnitId(): String

    fun getPreloadAdFormat(): AdFormat

    /** -1 turns native preloading off. */
    fun getNativeAdPreloadMode(): Int
}
