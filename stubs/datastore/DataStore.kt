// Stands in for androidx.datastore's DataStore (no served package): updateData(transform,
// continuation).
package datastore

import kotlin.coroutines.Continuation

interface DataStore {
    fun updateData(transform: Any?, continuation: Continuation<*>): Any?
}
