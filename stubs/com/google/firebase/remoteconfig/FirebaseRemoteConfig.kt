// Stand-in for Firebase Remote Config (not served): it fetches nothing and serves the defaults
// that the app sets, like the real one before its first fetch (0 and "" for a key with none).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        defaults.putAll(values)
        return Tasks.forResult(null)
    }

    /**
     * A string default such as "5" gives 0 here; Remote Config parses it to 5.
     */
    fun getLong(key: String): Long = (defaults[key] as? Number)?.toLong() ?: 0L

    fun getString(key: String): String = defaults[key]?.toString() ?: ""

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
