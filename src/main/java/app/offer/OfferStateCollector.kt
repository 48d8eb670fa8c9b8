/*
 * Applies each value emitted by a flow to the offer page's views, with mode fixing how the value
 * is read: 0 as a purchase state, 1 as product details, 2 as a loading flag, and any other mode as
 * the purchase button's enabled flag. Modes 2 and above cast the value to Boolean, so they throw
 * on any other type.
 */
package app.offer

import android.view.View
import app.purchasing.PurchaseState
import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import kotlinx.coroutines.flow.FlowCollector

internal class OfferStateCollector(
    private val activity: OfferPageActivity,
    private val mode: Int
): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        activity.run {
            when (mode) {
                // purchase state
                0 -> if (value is SuccessResult) {
                    // While PENDING, the button turns INVISIBLE, keeping its layout space, and the
                    // progress bar shows in its place.
                    offerPagePurchaseBtn.visibility =
                        if (value.data == PurchaseState.PENDING) View.INVISIBLE else View.VISIBLE
                    progressBar.visibility =
                        if (value.data == PurchaseState.PENDING) View.VISIBLE else View.GONE
                    // A completed purchase leaves the page.
                    if (value.data == PurchaseState.PURCHASED){
                        openNextScreen()
                    }
                }
                // product details
                1 -> (value as? SuccessResult)?.let {
                    // Type "subs" marks a subscription: it shows the auto-renew note and the start
                    // label, while any other type hides the note and uses the purchase label.
                    val isSubscription = ("subs" == (it.data as SkuDetails).type)
                    hintText.text = OfferPageActivity.getHintText(this, it.data as SkuDetails)
                    offerPageSubscriptionAutoRenewText.visibility = if (isSubscription) View.VISIBLE else View.GONE
                    offerPagePurchaseBtn.text = getString(if (isSubscription) R.string.offer_action_button_start else R.string.offer_action_button_purchase)
                }
                // loading state
                2 -> (value as Boolean).let {
                    // While loading, close and try-limited-version are disabled, so the user can't
                    // leave mid-refresh; the purchase button's enabled state comes only from the
                    // last mode.
                    offerPageSwipeToRefresh.isRefreshing = it
                    offerPageCloseBtn.isEnabled = !it
                    offerPageTryLimitedVersionBtn.isEnabled = !it
                }
                // purchase button enabled state
                else -> (value as Boolean).let {
                    offerPagePurchaseBtn.isEnabled = it
                }
            }
        }
    }
}
