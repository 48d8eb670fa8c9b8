// Stands in for Firebase Crashlytics internals (Crashlytics is not served); nothing is recorded or
// sent (a media3 analytics event with its event time and counters).
package crashlytics

class IndexedCallback(val kind: Int, val first: Any?, val second: Any?)
