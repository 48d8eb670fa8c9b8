// Stands in for the Singular SDK's request parameters (Singular is not served): named values and
// when the request was made.
package singular

class RequestParams : HashMap<String, Any?>() {
    private val createdAt = System.currentTimeMillis()

    fun creationTime(): Long = createdAt
}
