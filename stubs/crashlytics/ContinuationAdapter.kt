// Stands in for Crashlytics' task-chaining adapter (Crashlytics is not served): runs its job once
// the task before it has finished.
package crashlytics

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

class ContinuationAdapter(private val job: Callable<Task<Any?>>, val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = job.call()
}
