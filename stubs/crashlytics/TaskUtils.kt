// Stands in for Crashlytics' task helper (Crashlytics is not served): waits for a task even on the
// main thread, for a few seconds at most.
package crashlytics

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object TaskUtils {
    private const val TIMEOUT_SECONDS = 4L

    @JvmStatic
    fun <T> await(task: Task<T>): T {
        val latch = CountDownLatch(1)
        task.addOnCompleteListener({ it.run() }) { latch.countDown() }
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw TimeoutException()
        }
        if (task.isSuccessful) {
            return task.result
        }
        if (task.isCanceled) {
            throw java.util.concurrent.CancellationException("Task is already canceled")
        }
        throw ExecutionException(task.exception)
    }
}
