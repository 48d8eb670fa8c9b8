// Stands in for Crashlytics' controller (renamed by the shrinker; Crashlytics is not served): only
// the workers that crash handling is queued on.
package crashlytics

class CrashlyticsController(val workers: CrashlyticsWorkers)
