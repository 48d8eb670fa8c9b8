// Stands in for Firebase Crashlytics internals (Crashlytics is not served); nothing is recorded or
// sent.
package crashlytics

import java.util.concurrent.atomic.AtomicBoolean

class CrashHandler {
    val isHandlingException = AtomicBoolean(false)
}
