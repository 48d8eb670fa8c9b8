// Stands in for lifecycle's DispatchQueue (renamed; its queue and drain are private in the real one).
package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

class g_2 {
    val d: Queue<Runnable> = ArrayDeque()

    /** Runs the queued runnables in order. */
    fun a() {
        while (true) {
            val next = d.poll() ?: return
            next.run()
        }
    }
}
