// Stands in for an SDK counter of pending requests (unknown origin).
package counter

class PendingCounter {
    var pending = 0
}
