/*
 * A single process-wide atomic flag that starts false.
 */
package startup

import java.util.concurrent.atomic.AtomicBoolean

/** Set by the first Application.onCreate of the process, so the initializer is registered once. */
object InitGuard {
    val initialized = AtomicBoolean(false)
}
