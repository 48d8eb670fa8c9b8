// Stands in for the Play review library's renamed request runnable (c5.d_2). Kind 0 is the review
// info request (answered with an info that needs no screen); kind 1 runs a request on the
// connection.
package c5

import com.google.android.gms.tasks.TaskCompletionSource

class d_2(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            (b as TaskCompletionSource<Any?>).trySetResult(b_2(null, true))
        } else {
            (c as Runnable).run()
        }
    }
}
