// Stands in for a renamed SDK tracker state (unknown origin).
package tracking

class TrackerState {
    var resetRequested = false
}
