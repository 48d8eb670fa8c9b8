// Stands in for Firebase Crashlytics' metadata store (Crashlytics is not served): the session's log
// entries and custom keys are written nowhere.
package crashmetadata

class MetadataStore {
    fun writeEntries(sessionId: String, entries: List<*>) = Unit

    fun writeKeys(sessionId: String, keys: Map<*, *>, isInternal: Boolean) = Unit
}
