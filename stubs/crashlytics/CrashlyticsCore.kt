// Stands in for Crashlytics' core (Crashlytics is not served): when it started, the workers its
// writes go through and its controller.
package crashlytics

class CrashlyticsCore(val workers: CrashlyticsWorkers, val controller: CrashlyticsController) {
    val startTime: Long = System.currentTimeMillis()
}
