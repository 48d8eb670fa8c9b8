// Stands in for Crashlytics' fatal-exception job (Crashlytics is not served). Crash reporting
// records nothing here: the job writes no report and sends none.
package crashlytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import settings.SettingsProvider
import java.util.concurrent.Callable

class CrashHandlingTask(
    val controller: CrashlyticsController,
    val timestampMillis: Long,
    val throwable: Throwable,
    val thread: Thread,
    val settingsProvider: SettingsProvider
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> = Tasks.forResult(null)
}
