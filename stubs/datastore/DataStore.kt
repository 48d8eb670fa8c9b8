// Stands in for androidx.datastore's DataStore (renamed e0.O_2; no served package): a(transform,
// continuation) is updateData.
package e0

import kotlin.coroutines.Continuation

interface O_2 {
    fun a(transform: Any?, continuation: Continuation<*>): Any?
}
