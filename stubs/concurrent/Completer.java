// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer, renamed by the shrinker
// (androidx.concurrent is not served): the completer of a future that a coroutine settles.
package z;

public final class h_2<T> {
    public Object a;
    public SafeFuture<T> b;
    public Object c;
    public boolean d;

    /** The future handed out; c is the future that holds the outcome. */
    public static final class SafeFuture<T> {
        public final Delegate<T> c = new Delegate<>();
    }

    /** A future settled once: by a value (i), an exception (j) or a cancel. */
    public static final class Delegate<T> {
        private boolean done;
        private Object value;

        public synchronized boolean cancel(boolean mayInterrupt) {
            return settle(null);
        }

        public synchronized boolean j(Throwable error) {
            return settle(error);
        }

        public synchronized boolean i(Object result) {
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
