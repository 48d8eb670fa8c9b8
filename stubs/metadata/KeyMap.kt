// Stands in for Firebase Crashlytics internals (Crashlytics is not served); nothing is recorded or
// sent (the custom keys map).
package metadata

class KeyMap {
    val map = HashMap<String, String>()
}
