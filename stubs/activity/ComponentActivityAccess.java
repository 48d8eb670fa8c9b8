// Stands in for the accessor of ComponentActivity.addObserverForBackInvoker, which later versions
// of androidx.activity have (the served activity 1.2.4 has no back invoker).
package activity;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

public class ComponentActivityAccess {
    /** Hooks the dispatcher to the window's back invoker; the platform here has none to hook. */
    public static void addObserverForBackInvoker(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
    }
}
