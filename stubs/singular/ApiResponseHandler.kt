// Stands in for the Singular SDK's API response handler (Singular is not served): reads the
// attribution call's HTTP answer.
package singular

interface ApiResponseHandler {
    fun handleAttributionResponse(task: SingularCore, statusCode: Int, responseString: String?): Boolean
}
