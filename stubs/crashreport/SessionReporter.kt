// Stands in for Firebase Crashlytics internals (Crashlytics is not served); nothing is recorded or
// sent.
package crashreport

class SessionReporter(val store: Any, val sessionId: Any) {
    fun persistEvent(timestamp: Long, thread: Thread, throwable: Throwable, sessionId: String, type: String, includeAllThreads: Boolean) = Unit
}
