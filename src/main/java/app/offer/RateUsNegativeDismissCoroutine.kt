/*
 * Records a negative choice, runs and clears the dismiss callback so it fires at most once, closes
 * the dialog, then logs the negative click.
 */
package app.offer

import ads.AdFacade
import com.zendavia.jedy_core_sdk.ui.RateUsViewModel
import com.zendavia.jedy_core_sdk.data.models.RateUsChoice
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.rateUsNegativeDismiss(viewModel: RateUsViewModel, fragment: RateUsDialogFragment) {
    viewModel.handleChoice(RateUsChoice.NEGATIVE)
    fragment.onDismissCallback?.invoke()
    fragment.onDismissCallback = null
    fragment.dismiss()
    AdFacade.logEvent(
        "rateus_negative_clicked",
        "mode", "RATE_US_FILTER"
    )
}
