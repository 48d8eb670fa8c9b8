/*
 * Turns successful product results from a flow into analytics events carrying the product's SKU.
 * The event name depends on the tracker's kind. The companion holds one shared instance for each
 * kind.
 */
package app.offer

import ads.AdFacade
import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

internal class ShowPageAnalyticsTracker(private val kind: Int) : FlowCollector<Result> {
    override suspend fun emit(value: Result) {
        // Results that are not SuccessResult are ignored.
        when (value) {
            is SuccessResult -> {
                // The success data must be SkuDetails, because the cast throws for any other type.
                val product = value.data as SkuDetails
                // Any kind other than 0 logs "offer_show_page".
                val eventName = when (kind) {
                    KIND_ONE_TIME_SHOW_TRACKER -> "offer_onetime_show_page"
                    else -> "offer_show_page"
                }
                AdFacade.trackEvent(eventName, "product_id", product.sku)
            }
        }
    }

    companion object {
        const val KIND_ONE_TIME_SHOW_TRACKER = 0
        const val KIND_OFFER_SHOW_TRACKER = 1

        val oneTimeShowTracker = ShowPageAnalyticsTracker(KIND_ONE_TIME_SHOW_TRACKER)
        val offerShowTracker = ShowPageAnalyticsTracker(KIND_OFFER_SHOW_TRACKER)
    }
}
