// Stands in for an SDK tracker state (unknown origin).
package tracking

class TrackerState {
    var resetRequested = false
}
