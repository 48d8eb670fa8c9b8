/*
 * A coroutine block that, when it runs, starts the held ad manager's controller on the given
 * activity.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once a screen is created: the first screen of the process hosts the ads' consent form,
 * after which the ads SDK starts (admob AdController; it runs once per process).
 */
class ActivityCreatedCoroutine(
    val controller: AdManager,
    val activity: AppCompatActivity,
    // Always null: the block is launched afresh, not resumed.
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Read from AdManagerHolder as the block runs; with no manager held, or one without a
        // controller, the ?. chain does nothing.
        AdManagerHolder.adManager?.controller?.start(activity)
    }
}
