/*
 * Records a positive choice, closes the dialog and logs the positive click; unlike the negative
 * path, it leaves the dismiss callback untouched.
 */
package app.offer

import ads.AdFacade
import com.zendavia.jedy_core_sdk.ui.RateUsViewModel
import com.zendavia.jedy_core_sdk.data.models.RateUsChoice
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.rateUsPositiveDismiss(viewModel: RateUsViewModel, fragment: RateUsDialogFragment) {
    viewModel.handleChoice(RateUsChoice.POSITIVE)
    fragment.dismiss()
    AdFacade.logEvent(
        "rateus_positive_clicked",
        "mode", "RATE_US_FILTER"
    )
}
