/*
 * Passes every purchase state from the products flow to collector action 0; returning Nothing, it
 * ends only by cancellation.
 */
package app.offer

import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.offerPagePurchaseState(activity: OfferOneTimePageActivity): Nothing  = activity.viewModel.productsFlow.collect(OfferPageStateCollector(activity, 0))
