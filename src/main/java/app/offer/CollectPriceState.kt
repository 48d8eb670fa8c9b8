/*
 * Suspends while the view model's pageState feeds an OfferStateCollector of kind 3.
 */
package app.offer

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

suspend fun collectPriceState(activity: OfferPageActivity){
    activity.viewModel.pageState.collect(OfferStateCollector(activity, 3))
}
