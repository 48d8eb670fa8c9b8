// Stands in for kotlinx-coroutines-android's HandlerContext (internal, so Kotlin cannot name or
// extend it): the main-thread dispatcher's Handler d.
package z8;

import android.os.Handler;

public class c_2 {
    public Handler d;
}
