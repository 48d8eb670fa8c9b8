// Stands in for the Play review library's renamed review manager (O6.a_2(client): c client, d
// handler) and, merged into it by the shrinker, the listener that drops a finished request from its
// connection (O6.a_2(21, connection, source)).
package O6

import android.os.Handler
import android.os.Looper
import c5.ReviewConnection
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class a_2 private constructor(val c: Any?, val d: Any?, private val source: TaskCompletionSource<*>?) :
    OnCompleteListener<Any?> {

    constructor(client: c5.f_2) : this(client, Handler(Looper.getMainLooper()), null)

    constructor(kind: Int, connection: ReviewConnection, source: TaskCompletionSource<*>) :
        this(connection, null, source)

    override fun onComplete(task: Task<Any?>) {
        val connection = c as ReviewConnection
        synchronized(connection.f) { connection.e.remove(source) }
    }
}
