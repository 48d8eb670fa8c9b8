// Stands in for lifecycle's DispatchQueue (internal in the served lifecycle-runtime-ktx; its queue
// and drain are private).
package lifecycle

import java.util.ArrayDeque
import java.util.Queue

class DispatchQueue {
    val queue: Queue<Runnable> = ArrayDeque()

    /** Runs the queued runnables in order. */
    fun drainQueue() {
        // This runs even when paused or finished, unlike lifecycle's version.
        while (true) {
            val next = queue.poll() ?: return
            next.run()
        }
    }
}
