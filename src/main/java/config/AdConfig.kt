/*
 * Records the time the ads SDK started, in its own preferences file, as the ISO text of the time.
 */
package config

import android.content.Context
import org.threeten.bp.LocalDateTime

/** The admob manager's stored ad preferences: when the consent last ended and the ads SDK started. */
class AdConfig(context: Context) {
    private val preferences = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE)

    /**
     * Each call overwrites the time stored before.
     */
    fun updatePreferences(time: LocalDateTime) {
        preferences.edit().putString(KEY_SDK_STARTED_AT, time.toString()).apply()
    }

    companion object {
        const val KEY_SDK_STARTED_AT = "sdk_started_at"
    }
}
