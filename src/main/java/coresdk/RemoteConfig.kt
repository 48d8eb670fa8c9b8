/*
 * Wraps Firebase Remote Config with typed getters keyed by RemoteConfigKey, plus a local map for
 * ConfigKey settings. Each key becomes its lower-case name, so server parameters must use that
 * form. The defaults are installed under those same names when the object is created. CoreSdk
 * turns several of these strings into enums with valueOf, so string defaults must stay exact enum
 * names.
 */
package coresdk

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendavia.jedy_core_sdk.data.models.ConfigKey
import com.zendavia.jedy_core_sdk.data.models.RemoteConfigKey
import java.util.Locale

/**
 * The app's remote settings, read through Firebase Remote Config under the key's lower-case name.
 * The app's defaults are set first, so a value the server never sent reads as its default.
 */
class RemoteConfig {
    /**
     * The values are mixed: numbers for keys read with getInt, a Boolean for the flag, and strings
     * elsewhere; each must suit the getter that reads its key.
     */
    private val defaults = mapOf(
        RemoteConfigKey.AD_PROVIDER to "ADMOB",
        RemoteConfigKey.HOME_ACTIVITY_CLASS_NAME to "PrimaryEvent",
        // The first two splash launches go straight home; later ones show the offer page.
        RemoteConfigKey.AD_FREE_LAUNCH_LIMIT to 2,
        RemoteConfigKey.LAUNCH_OFFER_TYPE to "OFFER",
        RemoteConfigKey.OFFER_FOR_NEW_INSTALLS_ONLY to false,
        RemoteConfigKey.FIRST_DAY_OFFER_LIMIT to 2,
        RemoteConfigKey.OFFER_PRODUCT_ID to "gallery_premium_yearly",
        RemoteConfigKey.ONE_TIME_OFFER_PRODUCT_ID to "gallery_premium_monthly_offer",
        RemoteConfigKey.ONE_TIME_OFFER_MIN_LAUNCHES to 3,
        RemoteConfigKey.LIFETIME_PRODUCT_ID to "gallery_premium_lifetime",
        RemoteConfigKey.OFFER_LAYOUT_VARIANT to "",
        RemoteConfigKey.RATE_US_MIN_LAUNCHES to 3,
        // How rate-us asks (RateUsState / RateUsMode names).
        RemoteConfigKey.RATE_US_STATE to "ENABLED",
        RemoteConfigKey.RATE_US_MODE to "DIALOG",
        RemoteConfigKey.FEEDBACK_EMAIL to "support.gallery@galleryapp.example",
        // Seconds between interstitials; -1 turns them off, 0 allows one every time.
        RemoteConfigKey.INTERSTITIAL_INTERVAL to 30
    )

    // Settings the app gives the SDK; they are not fetched.
    private val config = mapOf(
        ConfigKey.PRIVACY_POLICY_URL to "https://www.galleryapp.example/privacy-policy/"
    )

    /**
     * Uses the shared Firebase instance, so these defaults apply to every reader of it in the
     * process.
     */
    private val remote = FirebaseRemoteConfig.getInstance().apply {
        // The viewer's native ad pages (RemoteConfigManager): one after every 5 media.
        setDefaultsAsync(defaults.mapKeys { nameOf(it.key) } + ("full_screen_native_pager_interval" to 5))
    }

    fun getString(key: RemoteConfigKey): String = remote.getString(nameOf(key))

    /**
     * getLong then toInt: a value outside the Int range keeps only its low 32 bits.
     */
    fun getInt(key: RemoteConfigKey): Int = remote.getLong(nameOf(key)).toInt()

    /**
     * Kotlin's toBoolean accepts only "true", in any letter case, so "1" or "yes" reads as false.
     */
    fun getBoolean(key: RemoteConfigKey): Boolean = getString(key).toBoolean()

    /**
     * A key missing from the local map reads as an empty string.
     */
    fun getString(key: ConfigKey): String = config[key] ?: ""

    /**
     * Locale.ROOT gives the same result on every device; for example, AD_FREE_LAUNCH_LIMIT becomes
     * ad_free_launch_limit.
     */
    private fun nameOf(key: RemoteConfigKey) = key.name.lowercase(Locale.ROOT)
}
