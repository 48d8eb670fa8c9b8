// Stands in for an SDK timer (unknown origin) that requests a reset after five minutes.
package tracking

class ElapsedTracker(val owner: TrackerOwner) {
    var elapsedMs = 0L
}
