// Stands in for Play Core's log formatter (an internal of the served Play Core): tag and message
// on one line.
package review

object PlayCoreLog {
    fun format(tag: String, message: String): String = "$tag : $message"
}
