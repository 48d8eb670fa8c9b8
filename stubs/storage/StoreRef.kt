// Stands in for an SDK pair of a store and its name (Crashlytics).
package storage

class StoreRef(val store: Any, val name: Any)
