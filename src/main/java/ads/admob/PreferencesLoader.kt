package ads.admob

import org.threeten.bp.LocalDateTime

class PreferencesLoader(private val manager: AdManager) {
    suspend fun load() {
        // LocalDateTime.now() is called anew on every load call.
        manager.config.updatePreferences(LocalDateTime.now())
    }
}
