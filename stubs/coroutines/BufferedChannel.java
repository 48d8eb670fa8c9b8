// Stands in for kotlinx-coroutines' BufferedChannel (internal in kotlinx-coroutines): an actor's
// message queue, closed by closeOrCancel and drained by tryReceive.
package coroutines;

import java.util.ArrayDeque;

public class BufferedChannel<E> {
    private final ArrayDeque<E> queue = new ArrayDeque<>();
    private boolean closed;

    /** Closes the queue (cancel false keeps what is queued for tryReceive). */
    public synchronized boolean closeOrCancel(boolean cancel, Throwable cause) {
        if (closed) {
            return false;
        }
        closed = true;
        if (cancel) {
            queue.clear();
        }
        return true;
    }

    /** The next queued element, or a ChannelFailed when none is left. */
    public synchronized Object tryReceive() {
        E next = queue.poll();
        // Closed or not, this gives a plain ChannelFailed with no cause, while kotlinx-coroutines
        // reports a closed channel's cause.
        return next != null ? next : new ChannelFailed();
    }
}
