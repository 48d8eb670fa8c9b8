// Stands in for media3's analytics collector; it records nothing.
package exoplayer

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

class AnalyticsCollector {
    val queueTracker = QueueTracker()

    /** The event time of a period: here just the period it names. */
    fun eventTimeFor(periodId: MediaPeriodId?): Any? = periodId

    fun sendEvent(eventTime: Any?, eventFlag: Int, event: Any) = Unit
}
