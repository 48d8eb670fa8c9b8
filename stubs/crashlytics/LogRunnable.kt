// Stands in for Crashlytics' log-write job (Crashlytics is not served). Crash reporting records
// nothing here: the breadcrumb is not written anywhere.
package crashlytics

class LogRunnable(val core: CrashlyticsCore, val elapsedMillis: Long, val message: String, val kind: Int) : Runnable {
    override fun run() {}
}
