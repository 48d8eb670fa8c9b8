package coresdk

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.zendavia.jedy_core_sdk.data.models.AdFormat
import config.AdConfigRepository

/** The app's core SDK: remote config, the analytics agents and the ad configuration. */
class CoreSdk(context: Context) : AdConfigRepository {

    val context: Context = context.applicationContext

    val remoteConfig = RemoteConfig()

    fun analyticsAgents(): List<FirebaseAnalytics> = listOf(FirebaseAnalytics.getInstance(context))

    // AdMob's sample ad units: they never show a paid ad.
    override fun getBannerAdUnitId(): String = "ca-app-pub-3940256099942544/6300978111"

    override fun getNativeAdUnitId(): String = "ca-app-pub-3940256099942544/2247696110"

    override fun getInterstitialAdUnitId(): String = "ca-app-pub-3940256099942544/1033173712"

    override fun getPreloadAdFormat(): AdFormat = AdFormat.BANNER

    override fun getNativeAdPreloadMode(): Int = 0

    companion object {
        @Volatile
        var instance: CoreSdk? = null
    }
}

fun requireCoreSdk(): CoreSdk =
    CoreSdk.instance ?: throw IllegalStateException("CoreSdk was not initialized")
