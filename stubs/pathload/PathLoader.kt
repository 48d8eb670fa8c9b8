// Stands in for an SDK loader (unknown origin) handed a path on its thread.
package pathload

class PathLoader {
    var path: String? = null

    companion object {
        @JvmStatic
        fun load(loader: PathLoader, path: String) {
            loader.path = path
        }
    }
}
