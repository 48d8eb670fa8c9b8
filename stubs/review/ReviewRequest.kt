// Stands in for the Play review library's request runnable (an internal of the served review
// library). Kind 0 is the review info request (answered with an info that needs no screen); kind 1
// runs a request on the connection.
package review

import com.google.android.gms.tasks.TaskCompletionSource

class ReviewRequest(val owner: Any?, val source: Any?, val request: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            (source as TaskCompletionSource<Any?>).trySetResult(ReviewInfoValue(null, true))
        } else {
            (request as Runnable).run()
        }
    }
}
