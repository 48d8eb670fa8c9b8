// Stands in for androidx.activity's ComponentActivity, renamed e.n_2 by the shrinker (the served
// activity 1.2.4 has no back invoker): the synthetic accessor of its addObserverForBackInvoker.
package e;

public class n_2 {
    /** Hooks the dispatcher to the window's back invoker; the platform here has none to hook. */
    public static void _access$addObserverForBackInvoker(n_2 activity, y_2 dispatcher) {
    }
}
