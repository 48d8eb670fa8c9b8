// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer (androidx.concurrent is not
// served): the completer of a future that a coroutine settles.
package concurrent;

public final class Completer<T> {
    public Object tag;
    public SafeFuture<T> future;
    public Object cancellationFuture;
    public boolean attemptedSetting;

    /** The future handed out; delegate is the future that holds the outcome. */
    public static final class SafeFuture<T> {
        public final Delegate<T> delegate = new Delegate<>();
    }

    /** A future settled once: by a value (set), an exception (setException) or a cancel. */
    public static final class Delegate<T> {
        private boolean done;
        private Object value;

        public synchronized boolean cancel(boolean mayInterrupt) {
            // Cancel stores null here, exactly like set(null), and ignores mayInterrupt, while
            // androidx's future records a distinct cancelled state.
            return settle(null);
        }

        public synchronized boolean setException(Throwable error) {
            return settle(error);
        }

        public synchronized boolean set(Object result) {
            return settle(result);
        }

        private boolean settle(Object outcome) {
            if (done) {
                return false;
            }
            done = true;
            value = outcome;
            return true;
        }
    }
}
