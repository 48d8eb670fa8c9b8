/*
 * Three coroutine blocks for the offer pages. Each hands its whole body to one suspending call:
 * the one-time page's countdown, its show analytics, and collectDismissState for the offer page.
 */
package app.offer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The one-time page's countdown, started with its view model. */
class InAppPurchaseLaunchBlock(
    val viewModel: InAppPurchaseViewModel,
    // Always null: the block is launched afresh, not resumed.
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.countdownTimerCoroutine()
    }
}

/** Logs the one-time page's show event once its product is known. */
class InAppPurchaseSecondLaunchBlock(
    val viewModel: InAppPurchaseViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectOneTimeShowAnalytics()
    }
}

/** Logs the offer page's show event once its product is known. */
class PurchaseViewModelLaunchBlock(
    val viewModel: PurchaseViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This calls the top-level collectDismissState with the view model, not a member of the
        // view model.
        collectDismissState(viewModel)
    }
}
