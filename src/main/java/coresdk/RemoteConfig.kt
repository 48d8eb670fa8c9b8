package coresdk

import com.zendavia.jedy_core_sdk.data.models.RemoteConfigKey

/** The app's remote settings. Nothing is fetched: every key gives the app's default. */
class RemoteConfig {
    private val defaults = mapOf(
        RemoteConfigKey.AD_PROVIDER to "ADMOB",
        RemoteConfigKey.HOME_ACTIVITY_CLASS_NAME to "PrimaryEvent"
    )

    fun getString(key: RemoteConfigKey): String = defaults[key] ?: ""
}
