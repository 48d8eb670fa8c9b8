/*
 * Long-lived coroutine scope on Dispatchers.IO; as an object it lasts as long as the process, and
 * no screen lifecycle cancels it.
 */
package notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The process's scope for push-message work (token upload); one failure does not stop the rest. */
object NotificationScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
}
