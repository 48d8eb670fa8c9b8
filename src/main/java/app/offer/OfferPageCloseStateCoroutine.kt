/*
 * Shows each loaded monthly product price on the page through collector action 1, until the scope
 * is cancelled.
 */
package app.offer

import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.offerPageCloseState(activity: OfferOneTimePageActivity): Nothing  = activity.viewModel.monthlyProducts.collect(OfferPageStateCollector(activity, 1))
