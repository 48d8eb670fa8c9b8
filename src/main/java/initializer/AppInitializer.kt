/*
 * Process-wide atomic holders for whether initialization has run and which ContextInitializer is
 * registered; both start unset.
 */
package initializer

import startup.ContextInitializer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** The process's one registered initializer. */
object AppInitializer {
    val initialized = AtomicBoolean(false)
    val initializer = AtomicReference<ContextInitializer?>(null)
}
