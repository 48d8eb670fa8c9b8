/*
 * A coroutine block that, when it runs, removes the controller's restart extra from the activity's
 * intent.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs in an activity that RestartActivityCoroutine started again: the restart mark is taken off
 * its intent, so a recreated activity is not taken for a restarted one again.
 */
class RestartedActivityCoroutine(
    val controller: AdManager,
    val activity: AppCompatActivity,
    // Always null: the block is launched afresh, not resumed.
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // removeExtra changes the activity's own Intent object, so every later getIntent() on this
        // activity returns it without the key.
        activity.intent.removeExtra(controller.restartExtraKey)
    }
}
