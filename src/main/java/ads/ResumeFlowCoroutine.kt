/*
 * A coroutine block that asks the controller whether the one-time offer is due and, only then,
 * opens that page on the activity, with fromSplash passed through.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

/** The app came back to the foreground: the one-time offer opens over the screen when it is due. */
class ResumeFlowCoroutine(
    val controller: AdManager,
    // Always null: the block is launched afresh, not resumed.
    continuation: Any?,
    val activity: AppCompatActivity,
    val fromSplash: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.shouldShowOneTimeOffer()) controller.startOfferOneTimePage(activity, fromSplash)
    }
}
