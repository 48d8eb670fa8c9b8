// Stands in for media3's Assertions and Log helpers (renamed and merged by the shrinker).
package mediautil

import android.util.Log

object MediaChecks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
