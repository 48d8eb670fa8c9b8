/*
 * Only records a positive choice with the view model, without dismissing anything or logging an
 * event.
 */
package app.offer

import com.zendavia.jedy_core_sdk.ui.RateUsViewModel
import com.zendavia.jedy_core_sdk.data.models.RateUsChoice
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.rateUsPositiveWait(viewModel: RateUsViewModel) {
    viewModel.handleChoice(RateUsChoice.POSITIVE)
}
