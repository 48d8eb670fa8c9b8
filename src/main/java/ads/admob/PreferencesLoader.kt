package ads.admob

class PreferencesLoader(private val manager: AdManager) {
    suspend fun load() {
        // p9.g_2.q() is called anew on every load call.
        manager.config.updatePreferences(p9.g_2.q())
    }
}
