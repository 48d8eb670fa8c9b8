// Stands in for the Play review library's renamed review client (c5.f_2). No Play Store service is
// bound here: the connection answers each request itself with a review info that needs no screen,
// so an in-app review completes without showing anything.
package c5

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger

class f_2(context: Context) {
    val b: String = context.packageName
    val a: ReviewConnection? = ReviewConnection(c)

    companion object {
        val c = ReviewLogger("ReviewService")
    }
}

class ReviewLogger(val b: String) {
    fun a(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", C5.C_2.b(b, String.format(format, *args)))
    }
}

class ReviewConnection(val b: ReviewLogger) {
    val e = mutableListOf<TaskCompletionSource<*>>()
    val f = Any()
    val k = AtomicInteger()
    private val handler = Handler(Looper.getMainLooper())

    fun a(): Handler = handler
}
