// Stands in for Google datatransport's runtime (not served); nothing is uploaded.
package transportruntime

class Uploader {
    /**
     * Does nothing in this stub, unlike datatransport's Uploader, which sends the backend's
     * pending events.
     */
    fun upload(target: TransportTarget, attemptNumber: Int) = Unit
}
