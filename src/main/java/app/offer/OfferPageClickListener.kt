/*
 * Turns taps on the one-time offer page into purchase or close handling, chosen by the action code
 * given at construction. Action 0 starts a purchase for the monthly product the view model
 * currently holds and logs the click. Every other code leaves the page first, then logs the close
 * with the product id when one is known.
 */
package app.offer

import ads.AdFacade
import android.view.View
import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import i7.PurchaseManager

class OfferPageClickListener(
    private val activity: OfferOneTimePageActivity,
    private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Reads the current value instead of waiting for one, so a tap before the monthly
                // product has loaded successfully does nothing.
                when (val billingResult = activity.viewModel.monthlyProducts.value) {
                    is SuccessResult -> {
                        PurchaseManager.launchPurchase(activity, billingResult.data as SkuDetails)
                        AdFacade.logEvent(
                            "offer_onetime_free_trail_button_clicked",
                            "product_id", (billingResult.data as SkuDetails).sku
                        )
                    }
                }
            }
            else -> {
                activity.openNextScreen()
                ((activity.viewModel.monthlyProducts.value as Result).dataOrNull() as SkuDetails?)?.sku?.let {
                    AdFacade.logEvent(
                        "offer_onetime_close_button_clicked",
                        "product_id", it
                    )
                }
            }
        }
    }
}
