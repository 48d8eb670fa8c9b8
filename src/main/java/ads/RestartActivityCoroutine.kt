/*
 * Restarts an activity by class name. It starts a new instance with the restart extra set to
 * `keepTask`, then reads the repository's restart flag. If the flag is false, it writes a
 * RestartFlagUpdate through DataStore before finishing the current activity; if true, it finishes
 * at once. `label` tracks 0 on entry, 1 after reading the flag and 2 after the DataStore write.
 */
package ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.DataStoreProvider
import repository.RestartFlagUpdate

class RestartActivityCoroutine(
    val activity: AppCompatActivity,
    val className: String,
    val controller: AdManager,
    val keepTask: Boolean,
    continuation: Continuation<*>?
) : coroutines.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 = start, 1 = after getRestartFlag, 2 = after updateData.
     */
    var label = 0

    override fun create(any: Any?, completion: Continuation<*>): Continuation<*> {
        return RestartActivityCoroutine(activity, className, controller, keepTask, completion)
    }

    override fun invoke(any: Any?, completion: Any?): Any? {
        return (create(any, completion as Continuation<*>) as RestartActivityCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                coroutines.Results.throwOnFailure(value)
                // An unloadable class name throws here, before any activity is started.
                val f = Class.forName(className)
                val launchIntent = Intent(activity, f)
                // ActivityScreenTracker reads this extra on create and launches
                // RestartedActivityCoroutine only when it is true.
                launchIntent.putExtra(controller.restartExtraKey, keepTask)
                activity.startActivity(launchIntent)
                label = 1
                // The new activity is already started before the flag is read; the current one is
                // finished only at the end.
                value = controller.repository.getRestartFlag(this)
                if (value === suspended) return suspended
            }
            1 -> coroutines.Results.throwOnFailure(value)
            // Re-entered after a suspended DataStore write, so only the finish is left to do.
            2 -> {
                coroutines.Results.throwOnFailure(value)
                activity.finish()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only a false flag causes the write; the update object is passed to updateData for the
        // stored data.
        if (!(value as Boolean)) {
            label = 2
            val dataStore = DataStoreProvider.getDataStore(controller.repository.context)
            val update = RestartFlagUpdate(2, null)
            val updateResult = dataStore.updateData(update, this)
            if (updateResult === suspended) return suspended
        }
        // Reached when the flag is true, or when updateData completed without suspending.
        activity.finish()
        return Unit
    }
}
