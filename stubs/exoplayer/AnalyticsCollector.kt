// Stands in for media3's analytics collector (renamed); it records nothing.
package exoplayer

import source.PeriodId

class AnalyticsCollector {
    val queueTracker = QueueTracker()

    /** The event time of a period: here just the period it names. */
    fun eventTimeFor(periodId: PeriodId?): Any? = periodId

    fun sendEvent(eventTime: Any?, eventFlag: Int, event: Any) = Unit
}
