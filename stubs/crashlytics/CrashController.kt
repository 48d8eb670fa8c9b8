// Stands in for Firebase Crashlytics internals (renamed; Crashlytics is not served); nothing is recorded or sent.
package crashlytics

import crashreport.SessionReporter

class CrashController(val sessionReporter: SessionReporter) {
    var exceptionHandler: CrashHandler? = null
    private var sessionId: String? = null

    fun openSession(sessionIdentifier: String, isFromCrash: Boolean) {
        sessionId = sessionIdentifier
    }

    fun currentSessionId(): String? = sessionId
}
