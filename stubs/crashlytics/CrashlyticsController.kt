// Stands in for Crashlytics' controller (Crashlytics is not served): the workers that crash
// handling is queued on and the open session; nothing is recorded or sent.
package crashlytics

import crashreport.SessionReporter

class CrashlyticsController(val workers: CrashlyticsWorkers, val sessionReporter: SessionReporter) {
    var exceptionHandler: CrashHandler? = null
    private var sessionId: String? = null

    fun openSession(sessionIdentifier: String, isFromCrash: Boolean) {
        sessionId = sessionIdentifier
    }

    fun currentSessionId(): String? = sessionId
}
