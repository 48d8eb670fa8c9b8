// Stands in for Firebase Crashlytics internals (Crashlytics is not served); nothing is recorded or
// sent (the user metadata keys with their pending write).
package metadata

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class MetadataKeys(val storeRef: Any, val writeFlag: Boolean) {
    val pendingWrite: Any = AtomicReference<Runnable?>(null)
    val keysRef: Any = AtomicMarkableReference(KeyMap(), false)
}
