// Stands in for Firebase Crashlytics internals (renamed; Crashlytics is not served); nothing is recorded or sent.
package crashlytics

class CrashCore(val controller: CrashController)
