// Stands in for an SDK countdown task (play-services-tasks style; unknown origin).
package latch

class CountdownTask(var remaining: Int) {
    val lock = Any()
    var cancelled = false
    var failure: Exception? = null
    var completed = false

    fun complete() {
        completed = true
    }
}
