/*
 * Sends each event, with the same bundle, to every FirebaseAnalytics agent in the list; an empty
 * list logs nothing. The companion holds the process instance that AdFacade reads.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Hands the app's events to every analytics agent. */
class AnalyticsManager(context: Context, val agents: List<FirebaseAnalytics>) {

    val context: Context = context.applicationContext

    fun logEvent(name: String, params: Bundle) {
        agents.forEach { it.logEvent(name, params) }
    }

    companion object {
        @Volatile
        var instance: AnalyticsManager? = null
    }
}
