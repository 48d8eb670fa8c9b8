/*
 * Holds the settings and counters that the launch, offer, rate-us and ad code read. Remote values
 * come from RemoteConfig. Counters, dates and the rate-us answer live in one SharedPreferences
 * file, shared with DataStoreProvider. Writes use apply, which changes the in-memory value at
 * once, so a read right after a write sees it. The companion instance must be assigned before
 * requireCoreSdk is called.
 */
package coresdk

import com.zendavia.jedy_core_sdk.data.models.RateUsMode
import com.zendavia.jedy_core_sdk.data.models.RateUsState
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.DataStoreProvider
import kotlin.coroutines.Continuation
import android.content.Context
import billing.PurchaseManager
import billing.PurchaseState
import com.google.firebase.analytics.FirebaseAnalytics
import com.zendavia.jedy_core_sdk.data.models.AdFormat
import com.zendavia.jedy_core_sdk.data.models.LaunchOfferType
import com.zendavia.jedy_core_sdk.data.models.RateUsFeedback
import com.zendavia.jedy_core_sdk.data.models.RemoteConfigKey
import config.AdConfigRepository
import org.threeten.bp.LocalDateTime

/**
 * The app's core SDK: remote config, the analytics agents, the ad configuration and the launch
 * state the offers and rate-us go by (counters, offer caps and dates, kept in SharedPreferences).
 */
class CoreSdk(context: Context) : AdConfigRepository {

    /**
     * Keeping only the application context means a screen passed in is not held after it closes.
     */
    val context: Context = context.applicationContext

    /**
     * Creating it installs the app's defaults on Firebase Remote Config.
     */
    val remoteConfig = RemoteConfig()

    /** The SDK's fixed settings (ConfigKey) are read from the same place. */
    val config: RemoteConfig get() = remoteConfig

    /**
     * The same file as DataStoreProvider.prefs, so keys such as the restart flag are shared
     * between them.
     */
    private val prefs = this.context.getSharedPreferences("jedy_core_sdk", Context.MODE_PRIVATE)

    /**
     * A new one-element list on each call, holding the Firebase Analytics instance.
     */
    fun analyticsAgents(): List<FirebaseAnalytics> = listOf(FirebaseAnalytics.getInstance(context))

    // AdMob's sample ad units: they never show a paid ad.
    override fun getBannerAdUnitId(): String = "ca-app-pub-3940256099942544/6300978111"

    override fun getNativeAdUnitId(): String = "ca-app-pub-3940256099942544/2247696110"

    override fun getInterstitialAdUnitId(): String = "ca-app-pub-3940256099942544/1033173712"

    override fun getPreloadAdFormat(): AdFormat = AdFormat.BANNER

    /**
     * 0 leaves native preloading on, since only -1 turns it off.
     */
    override fun getNativeAdPreloadMode(): Int = 0

    /** The suffix of the offer layouts to use; empty for the plain ones. */
    fun getLayoutVariant(): String = remoteConfig.getString(RemoteConfigKey.OFFER_LAYOUT_VARIANT)

    /**
     * False while the purchase manager or its status is absent, because a null at any step fails
     * the comparison.
     */
    fun isPremium(): Boolean =
        PurchaseManager.instance?.purchaseStatus?.value?.purchaseState == PurchaseState.PURCHASED

    /** The end of the one-time offer's 24 hours, starting them now if they have not started. */
    suspend fun markStart(): LocalDateTime =
        getOneTimeOfferEndTime() ?: LocalDateTime.now().plusHours(24L).also { setOneTimeOfferEndTime(it) }

    // Launch counters. Ad-free launches are counted apart from the launches after them.
    suspend fun getAdFreeLaunchLimit(): Int = remoteConfig.getInt(RemoteConfigKey.AD_FREE_LAUNCH_LIMIT)

    /**
     * Zero until the first increment.
     */
    suspend fun getAdFreeLaunchCount(): Int = prefs.getInt(AD_FREE_LAUNCH_COUNT, 0)

    /**
     * Reads, then writes; two calls in a row add two, because apply updates memory before
     * returning.
     */
    suspend fun incrementAdFreeLaunchCount() = putInt(AD_FREE_LAUNCH_COUNT, getAdFreeLaunchCount() + 1)

    suspend fun getAppLaunchCount(): Int = prefs.getInt(APP_LAUNCH_COUNT, 0)

    /**
     * Shares its key with updateRateUsCounter, so either write replaces the value the other
     * stored.
     */
    suspend fun setAppLaunchCount(count: Int) = putInt(APP_LAUNCH_COUNT, count)

    /** The first launch of the app: no ad-free launch before it and no other launch counted. */
    suspend fun isFirstLaunch(): Boolean = getAdFreeLaunchCount() == 0 && getAppLaunchCount() <= 1

    /**
     * valueOf needs an exact constant name; any other remote value throws
     * IllegalArgumentException.
     */
    suspend fun getLaunchOfferType(): LaunchOfferType =
        LaunchOfferType.valueOf(remoteConfig.getString(RemoteConfigKey.LAUNCH_OFFER_TYPE))

    // The offer page and its caps per day.
    suspend fun getOfferProductId(): String = remoteConfig.getString(RemoteConfigKey.OFFER_PRODUCT_ID)

    /**
     * Parsed from text, so only "true" in any letter case reads as true.
     */
    suspend fun isOfferForNewInstallsOnly(): Boolean =
        remoteConfig.getBoolean(RemoteConfigKey.OFFER_FOR_NEW_INSTALLS_ONLY)

    /**
     * Reads 2 when the server sends nothing, per RemoteConfig's defaults.
     */
    suspend fun getFirstDayOfferLimit(): Int = remoteConfig.getInt(RemoteConfigKey.FIRST_DAY_OFFER_LIMIT)

    /**
     * Each day's count is a stored number starting at 0; nothing here resets it, callers set it.
     */
    suspend fun getFirstDayOfferCount(): Int = prefs.getInt(FIRST_DAY_OFFER_COUNT, 0)

    suspend fun setFirstDayOfferCount(count: Int) = putInt(FIRST_DAY_OFFER_COUNT, count)

    suspend fun getSecondDayOfferCount(): Int = prefs.getInt(SECOND_DAY_OFFER_COUNT, 0)

    suspend fun setSecondDayOfferCount(count: Int) = putInt(SECOND_DAY_OFFER_COUNT, count)

    suspend fun getThirdDayOfferCount(): Int = prefs.getInt(THIRD_DAY_OFFER_COUNT, 0)

    suspend fun setThirdDayOfferCount(count: Int) = putInt(THIRD_DAY_OFFER_COUNT, count)

    /**
     * Null until a caller sets it.
     */
    suspend fun getOfferFirstShownDate(): LocalDateTime? = getDate(OFFER_FIRST_SHOWN_DATE)

    suspend fun setOfferFirstShownDate(date: LocalDateTime) = putDate(OFFER_FIRST_SHOWN_DATE, date)

    /** Never shown reads as long ago, so the three-day gap has passed. */
    suspend fun getLastOfferShownDate(): LocalDateTime = getDate(LAST_OFFER_SHOWN_DATE) ?: NEVER

    suspend fun setLastOfferShownDate(date: LocalDateTime) = putDate(LAST_OFFER_SHOWN_DATE, date)

    // The one-time offer.
    suspend fun getOneTimeOfferProductId(): String =
        remoteConfig.getString(RemoteConfigKey.ONE_TIME_OFFER_PRODUCT_ID)

    /**
     * Reads 3 when the server sends nothing.
     */
    suspend fun getOneTimeOfferMinLaunches(): Int =
        remoteConfig.getInt(RemoteConfigKey.ONE_TIME_OFFER_MIN_LAUNCHES)

    /**
     * Starts at 0 and changes only when a caller sets it.
     */
    suspend fun getOneTimeOfferLaunchCount(): Int = prefs.getInt(ONE_TIME_OFFER_LAUNCH_COUNT, 0)

    suspend fun setOneTimeOfferLaunchCount(count: Int) = putInt(ONE_TIME_OFFER_LAUNCH_COUNT, count)

    /**
     * Null until markStart or a caller sets it.
     */
    suspend fun getOneTimeOfferEndTime(): LocalDateTime? = getDate(ONE_TIME_OFFER_END_TIME)

    suspend fun setOneTimeOfferEndTime(date: LocalDateTime) = putDate(ONE_TIME_OFFER_END_TIME, date)

    /**
     * Not suspend, unlike its neighbours, so ordinary code can call it.
     */
    fun getLifetimeProductId(): String = remoteConfig.getString(RemoteConfigKey.LIFETIME_PRODUCT_ID)

    // Interstitials.
    suspend fun getInterstitialInterval(): Int = remoteConfig.getInt(RemoteConfigKey.INTERSTITIAL_INTERVAL)

    /**
     * Null before any interstitial is recorded.
     */
    suspend fun getLastInterstitialTime(): LocalDateTime? = getDate(LAST_INTERSTITIAL_TIME)

    /**
     * Stamps the current local time.
     */
    suspend fun updateLastInterstitialTime() = putDate(LAST_INTERSTITIAL_TIME, LocalDateTime.now())

    // Rate-us.
    suspend fun getRateUsMinLaunches(): Int = remoteConfig.getInt(RemoteConfigKey.RATE_US_MIN_LAUNCHES)

    /**
     * A missing answer reads as NONE; a stored name that is not a constant throws.
     */
    suspend fun getRateUsFeedback(): RateUsFeedback =
        RateUsFeedback.valueOf(prefs.getString(RATE_US_FEEDBACK, null) ?: RateUsFeedback.NONE.name)

    /**
     * Stored by name, the form getRateUsFeedback reads back with valueOf.
     */
    suspend fun setRateUsFeedback(feedback: RateUsFeedback) {
        prefs.edit().putString(RATE_US_FEEDBACK, feedback.name).apply()
    }

    // Continuation-passing reads for the hand-written coroutines in ads/; each answers at once.
    fun getRateUsState(continuation: Continuation<*>): Any? =
        RateUsState.valueOf(remoteConfig.getString(RemoteConfigKey.RATE_US_STATE))

    /**
     * Reads the DIALOG default unless the server sends another RateUsMode name; any other text
     * throws.
     */
    fun getRateUsMode(continuation: Continuation<*>): Any? =
        RateUsMode.valueOf(remoteConfig.getString(RemoteConfigKey.RATE_US_MODE))

    // The rate-us counter is the launch count that shouldShowRateUs compares with its minimum.
    fun updateRateUsCounter(count: Int, continuation: Continuation<*>): Any? {
        // Writes the same key as setAppLaunchCount, so getAppLaunchCount and isFirstLaunch see
        // this count too.
        putInt(APP_LAUNCH_COUNT, count)
        return Unit
    }

    // Coming back to the app may open the one-time offer only when one is configured.
    fun shouldShowOnResume(continuation: Continuation<*>): Any? =
        remoteConfig.getString(RemoteConfigKey.ONE_TIME_OFFER_PRODUCT_ID).isNotEmpty()

    /**
     * False when the flag was never written.
     */
    fun getRestartFlag(continuation: Continuation<*>): Any? =
        prefs.getBoolean(DataStoreProvider.RESTART_FLAG, false)

    suspend fun getFeedbackEmail(): String = remoteConfig.getString(RemoteConfigKey.FEEDBACK_EMAIL)

    /**
     * apply returns at once; the disk write happens later.
     */
    private fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * Reads back text written by putDate; text that is not a date makes parse throw.
     */
    private fun getDate(key: String): LocalDateTime? = prefs.getString(key, null)?.let { LocalDateTime.parse(it) }

    /**
     * toString gives ISO text that LocalDateTime.parse accepts.
     */
    private fun putDate(key: String, date: LocalDateTime) {
        prefs.edit().putString(key, date.toString()).apply()
    }

    companion object {
        /**
         * Volatile, so an instance assigned on one thread is seen by the others.
         */
        @Volatile
        @JvmField
        var instance: CoreSdk? = null

        /**
         * Same as requireCoreSdk: throws until instance is set.
         */
        fun getInstance(): CoreSdk = requireCoreSdk()

        private val NEVER = LocalDateTime.of(1970, 1, 1, 0, 0)

        /**
         * Preference keys; renaming one leaves the value stored under the old name unread.
         */
        private const val AD_FREE_LAUNCH_COUNT = "ad_free_launch_count"
        private const val APP_LAUNCH_COUNT = "app_launch_count"
        private const val FIRST_DAY_OFFER_COUNT = "first_day_offer_count"
        private const val SECOND_DAY_OFFER_COUNT = "second_day_offer_count"
        private const val THIRD_DAY_OFFER_COUNT = "third_day_offer_count"
        private const val OFFER_FIRST_SHOWN_DATE = "offer_first_shown_date"
        private const val LAST_OFFER_SHOWN_DATE = "last_offer_shown_date"
        private const val ONE_TIME_OFFER_LAUNCH_COUNT = "one_time_offer_launch_count"
        private const val ONE_TIME_OFFER_END_TIME = "one_time_offer_end_time"
        private const val LAST_INTERSTITIAL_TIME = "last_interstitial_time"
        private const val RATE_US_FEEDBACK = "rate_us_feedback"
    }
}

/**
 * Throws IllegalStateException when no instance has been assigned.
 */
fun requireCoreSdk(): CoreSdk =
    CoreSdk.instance ?: throw IllegalStateException("CoreSdk was not initialized")
