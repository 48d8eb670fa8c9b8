// Stands in for Crashlytics' set of background workers (Crashlytics is not served): the one serial
// worker its callers use.
package crashlytics

class CrashlyticsWorkers(val worker: CrashlyticsWorker)
