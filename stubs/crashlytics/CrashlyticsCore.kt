// Stands in for Crashlytics' core (renamed by the shrinker; Crashlytics is not served): when it
// started and the workers its writes go through.
package crashlytics

class CrashlyticsCore(val workers: CrashlyticsWorkers) {
    val startTime: Long = System.currentTimeMillis()
}
