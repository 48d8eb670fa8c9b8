// Stands in for an SDK key-value store (unknown origin) that takes a batch of entries.
package mapstore

class MapStore {
    val entries = HashMap<String, String>()

    companion object {
        @JvmStatic
        fun applyEntries(store: MapStore, values: HashMap<String, String>) {
            synchronized(store.entries) { store.entries.putAll(values) }
        }
    }
}
