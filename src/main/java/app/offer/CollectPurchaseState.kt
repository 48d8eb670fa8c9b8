/*
 * Suspends while the view model's products feed an OfferStateCollector of kind 0.
 */
package app.offer

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

suspend fun collectPurchaseState(activity: OfferPageActivity){
    activity.viewModel.products.collect(OfferStateCollector(activity, 0))
}
