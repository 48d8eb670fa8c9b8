/*
 * Reports screen views to the app's analytics as screen_view events carrying screen_name and
 * screen_class.
 */
package tracking

import analytics.AnalyticsManager
import androidx.core.os.bundleOf

object ScreenLogger {
    /** Logs a screen_view event; without an AnalyticsManager nothing is logged. */
    fun logScreenView(screenName: String, screenClass: String) {
        AnalyticsManager.instance?.logEvent(
            "screen_view",
            bundleOf("screen_name" to screenName, "screen_class" to screenClass)
        )
    }
}
