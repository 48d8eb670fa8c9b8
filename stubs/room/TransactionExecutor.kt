// Stands in for Room's TransactionExecutor (internal in the served room-runtime, so Kotlin cannot
// name it): scheduleNext runs the next queued task.
package room

class TransactionExecutor(private val next: () -> Unit) {
    fun scheduleNext() = next()
}
