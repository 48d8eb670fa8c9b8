/*
 * Suspends while the view model's loadingState feeds an OfferStateCollector of kind 2.
 */
package app.offer

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

suspend fun collectTrialState(activity: OfferPageActivity){
    activity.viewModel.loadingState.collect(OfferStateCollector(activity, 2))
}
