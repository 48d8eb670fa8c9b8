// Stands in for Firebase Crashlytics internals (Crashlytics is not served); nothing is recorded or
// sent.
package crashsend

class ReportTransport(val transportContext: Any)
