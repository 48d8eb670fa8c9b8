// Stands in for kotlinx-coroutines-android's HandlerContext (internal, so Kotlin cannot name or
// extend it): the main-thread dispatcher's Handler.
package coroutines;

import android.os.Handler;

public class HandlerContext {
    public Handler handler;
}
