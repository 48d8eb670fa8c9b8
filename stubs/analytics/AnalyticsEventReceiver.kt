// Stands in for Crashlytics' analytics event receiver (Crashlytics is not served): takes the
// analytics events that Crashlytics turns into breadcrumbs.
package analytics

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun logEvent(parameters: Bundle, eventName: String?)
}
