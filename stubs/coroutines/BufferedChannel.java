// Stands in for kotlinx-coroutines' BufferedChannel (internal, renamed A8.d_2 by the shrinker):
// an actor's message queue, closed by g and drained by l.
package A8;

import java.util.ArrayDeque;

public class d_2<E> {
    private final ArrayDeque<E> queue = new ArrayDeque<>();
    private boolean closed;

    /** Closes the queue (cancel false keeps what is queued for l). */
    public synchronized boolean g(boolean cancel, Throwable cause) {
        if (closed) {
            return false;
        }
        closed = true;
        if (cancel) {
            queue.clear();
        }
        return true;
    }

    /** The next queued element, or a j_2 when none is left. */
    public synchronized Object l() {
        E next = queue.poll();
        return next != null ? next : new j_2();
    }
}
