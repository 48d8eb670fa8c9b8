// Stands in for the Play review library's review manager (an internal of the served review
// library; ReviewManager(client): client and handler) and, in the same class, the listener that
// drops a finished request from its connection (ReviewManager(21, connection, source)).
package review

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class ReviewManager private constructor(val client: Any?, val handler: Any?, private val source: TaskCompletionSource<*>?) :
    OnCompleteListener<Any?> {

    constructor(client: ReviewClient) : this(client, Handler(Looper.getMainLooper()), null)

    constructor(kind: Int, connection: ReviewConnection, source: TaskCompletionSource<*>) :
        this(connection, null, source)

    override fun onComplete(task: Task<Any?>) {
        val connection = client as ReviewConnection
        synchronized(connection.lock) { connection.pendingTasks.remove(source) }
    }
}
