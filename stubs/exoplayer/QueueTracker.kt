// Stands in for media3's media period queue tracker of the analytics collector.
package exoplayer

class QueueTracker {
    var readingPeriodId: Any? = null
}
