/*
 * Reads a pager interval and a native unit ID from Firebase Remote Config, falling back to fixed
 * defaults when a read throws. Config values are activated at startup.
 */
package com.welbetor.gallery.pro.util

import android.annotation.SuppressLint
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigManager {
    @SuppressLint("StaticFieldLeak")
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    private const val RC_FULLSCREEN_PAGER_ADS_INTERVAL: String = "full_screen_native_pager_interval"
    private const val RC_FULLSCREEN_NATIVE_AD_UNIT_ID: String = "full_screen_native_ad_unit"

    private const val DEFAULT_FULLSCREEN_PAGER_ADS_INTERVAL: Int = 5
    private const val DEFAULT_FULLSCREEN_NATIVE_AD_ID: String =
        "ca-app-pub-0000000000000000/0000000000"

    val adInterval: Int
        get() {
            return runCatching {
                // toInt keeps only the low 32 bits, so a value outside Int range wraps instead of
                // failing.
                remoteConfig.getLong(RC_FULLSCREEN_PAGER_ADS_INTERVAL).toInt()
            }.getOrNull() ?: DEFAULT_FULLSCREEN_PAGER_ADS_INTERVAL
        }

    val fullscreenNativeAdId: String
        get() {
            return runCatching {
                remoteConfig.getString(RC_FULLSCREEN_NATIVE_AD_UNIT_ID)
            }.getOrNull() ?: DEFAULT_FULLSCREEN_NATIVE_AD_ID
        }

    fun init(appContext: Context) {
        if (NetworkUtility.isInternetAvailable(appContext)) {
            // Online, new values are fetched and applied. Offline, only values fetched earlier are
            // activated. Neither task is awaited, so the getters may return older values right
            // after init.
            remoteConfig.fetchAndActivate()
        } else {
            remoteConfig.activate()
        }
    }
}
