// Stands in for Crashlytics' serial worker (Crashlytics is not served): a chain of play-services
// tasks where each new job runs after the current tail.
package crashlytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class CrashlyticsWorker(val executor: Executor) {
    val tailLock = Any()

    var tail: Task<Any?> = Tasks.forResult(null)

    fun submit(runnable: Runnable): Task<Any?> = synchronized(tailLock) {
        val next = tail.continueWith<Any?>(executor) {
            runnable.run()
            null
        }
        tail = next
        next
    }
}
