// Stand-in for Firebase Analytics (not served): one instance per process that records nothing. Like
// the SDK in debug logging, it writes each event it is given to the log (tag FA, verbose).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.v("FA", "Logging event: $name, $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
