// Stands in for Google datatransport's runtime (not served); nothing is uploaded.
package transportruntime

/**
 * getInstance always returns this one instance, while datatransport's TransportRuntime throws
 * until it has been initialized.
 */
class TransportService private constructor() {
    val uploader = Uploader()

    companion object {
        private val instance = TransportService()

        @JvmStatic
        fun getInstance(): TransportService = instance
    }
}
