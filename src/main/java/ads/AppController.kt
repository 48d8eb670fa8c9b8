package ads

import android.content.Context

/**
 * The launch controller as the screen trackers use it. It is ads.AdManager under another name;
 * the two become one class with the launch routing.
 */
class AppController private constructor(val context: Context) {

    /** Intent extra that marks an activity started again by RestartActivityCoroutine. */
    val restartExtraKey = "ARG_RESTARTED_KEEP_TASK"

    companion object {
        @Volatile
        private var instance: AppController? = null

        fun getInstance(context: Context): AppController =
            instance ?: synchronized(this) {
                instance ?: AppController(context.applicationContext).also { instance = it }
            }
    }
}
