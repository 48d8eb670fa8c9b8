// Stands in for Firebase Crashlytics internals (renamed; Crashlytics is not served); nothing is recorded or sent.
package crashsend

import transportruntime.TransportTarget

class ReportSender(val transport: ReportTransport)
