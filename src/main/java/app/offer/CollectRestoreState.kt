/*
 * Suspends while the view model's purchaseState feeds an OfferStateCollector of kind 1.
 */
package app.offer

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

suspend fun collectRestoreState(activity: OfferPageActivity){
    activity.viewModel.purchaseState.collect(OfferStateCollector(activity, 1))
}
