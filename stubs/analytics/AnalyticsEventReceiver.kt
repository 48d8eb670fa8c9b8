// Stands in for Crashlytics' analytics event receiver (renamed by the shrinker; Crashlytics is not
// served): takes the analytics events that Crashlytics turns into breadcrumbs.
package analytics

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun logEvent(parameters: Bundle, eventName: String?)
}
