// Stands in for the Play review library's review client (an internal of the served review library).
// No Play Store service is bound here: the connection answers each request itself with a review
// info that needs no screen, so an in-app review completes without showing anything.
package review

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger

class ReviewClient(context: Context) {
    val packageName: String = context.packageName
    val connection: ReviewConnection? = ReviewConnection(logger)

    companion object {
        val logger = ReviewLogger("ReviewService")
    }
}

class ReviewLogger(val tag: String) {
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", PlayCoreLog.format(tag, String.format(format, *args)))
    }
}

class ReviewConnection(val logger: ReviewLogger) {
    val pendingTasks = mutableListOf<TaskCompletionSource<*>>()
    val lock = Any()
    val requestCount = AtomicInteger()
    private val handler = Handler(Looper.getMainLooper())

    fun handler(): Handler = handler
}
