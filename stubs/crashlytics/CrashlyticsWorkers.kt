// Stands in for Crashlytics' set of background workers (renamed by the shrinker; Crashlytics is not
// served): the one serial worker its callers use.
package crashlytics

class CrashlyticsWorkers(val worker: CrashlyticsWorker)
