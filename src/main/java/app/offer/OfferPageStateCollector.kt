/*
 * Applies each value from a flow to the offer page, with the action code fixed at construction
 * deciding how the value is read and which views change. Codes 0 to 3 expect a Result and act only
 * on a SuccessResult. Codes 4 and 5 expect a Boolean, and 6 ignores the value. Any other code
 * treats the value as title text.
 */
package app.offer

import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import i7.PurchaseState
import kotlinx.coroutines.flow.FlowCollector

class OfferPageStateCollector(
    private val activity: OfferOneTimePageActivity,
    private val action: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
                val result = value as Result?
                when (result) {
                    is SuccessResult -> {
                        // While pending, hide the purchase button and show the progress bar
                        activity.offerOneTimePagePurchaseBtn.visibility = if (result.data == PurchaseState.PENDING) 4 else 0
                        // Visibility 4 is View.INVISIBLE, so the button keeps its space, and 8 is
                        // View.GONE; for example, PURCHASED gives button 0 and bar 8, then leaves
                        // the page below.
                        activity.progressBar.visibility = if (result.data != PurchaseState.PENDING) 8 else 0
                        if (result.data == PurchaseState.PURCHASED) {
                            activity.openNextScreen()
                        }
                    }
                }
            }
            1 -> {
                val monthlyProductsResult = value as Result?
                when (monthlyProductsResult) {
                    is SuccessResult -> {
                        activity.priceText.text = (monthlyProductsResult.data as SkuDetails).price
                    }
                }
            }
            2 -> {
                val lifetimeProductsResult = value as Result?
                when (lifetimeProductsResult) {
                    is SuccessResult -> {
                        // Writes the price only while the view model's lifetime product has not
                        // loaded successfully, so once lifetimeProducts holds a SuccessResult,
                        // values passed here no longer change the amount text.
                        when (activity.viewModel.lifetimeProducts.value) {
                            !is SuccessResult -> {
                                activity.offerOneTimePagePurchaseAmountText.text = (lifetimeProductsResult.data as SkuDetails).price
                            }
                        }
                    }
                }
            }
            3 -> {
                val lifetimeProductsResult = value as Result?
                when (lifetimeProductsResult) {
                    is SuccessResult -> {
                        activity.offerOneTimePagePurchaseAmountText.text = (lifetimeProductsResult.data as SkuDetails).price
                    }
                }
            }
            4 -> {
                val isRestoring = value as Boolean
                activity.offerOneTimePageSwipeToRefresh.isRefreshing = isRestoring
                // Disable the close button while refreshing
                activity.offerOneTimePageCloseBtn.isEnabled = !isRestoring
            }
            5 -> {
                val enabled = value as Boolean
                activity.offerOneTimePagePurchaseBtn.isEnabled = enabled
            }
            6 -> {
                activity.openNextScreen()
            }
            else -> {
                // Used for any code above 6; a null string clears the title.
                val priceTitle = value as String?
                activity.titleText.text = priceTitle
            }
        }
    }
}
