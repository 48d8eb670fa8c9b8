/*
 * Each call returns a new main-thread scope whose SupervisorJob keeps one failed child from
 * cancelling the others.
 */
package core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Scopes for work that outlives a click, such as the rate-us answers. */
object ScopeFactory {
    fun create(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
