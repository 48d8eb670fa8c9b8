/*
 * Routes one click on the offer page to an action chosen by displayMode: 0 starts a purchase for
 * the product in the view model's purchaseState, 1 moves on and then waits for an ad, and any
 * other value just moves on. Each path reads the same purchaseState to log an analytics event
 * tagged with the product's sku.
 */
package app.offer

import ads.AdFacade
import ads.AdManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.purchasing.PurchaseManager
import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

internal class OfferClickListener(
    private val activity: OfferPageActivity,
    private val displayMode: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        activity.run {
            when (displayMode) {
                // purchase button
                0 -> (viewModel.purchaseState.value as? SuccessResult)?.let {
                    PurchaseManager.launchPurchase(this, it.data as SkuDetails)
                    AdFacade.logEvent(
                        "offer_free_trail_button_clicked",
                        "product_id",
                        (it.data as SkuDetails).sku)
                }
                // try limited version button
                1 -> {
                    openNextScreen()
                    // The screen change is requested first; launchWhenStarted then holds the ad
                    // wait until the activity is at least started and ties the coroutine to its
                    // lifecycle.
                    lifecycleScope.launchWhenStarted {
                        AdManager.getInstance(activity).awaitAd()
                    }
                    // Logging is skipped when no SkuDetails is available or its sku is null, but
                    // the navigation above has already happened either way.
                    viewModel.purchaseState.value.dataOrNull<SkuDetails>()?.let {
                        it.sku?.let {  sku ->
                            AdFacade.logEvent(
                                "offer_limited_version_button_clicked",
                                "product_id",
                                sku)
                        }
                    }

                }
                // close button
                else -> {
                    // Same as mode 1 but without waiting for an ad.
                    openNextScreen()
                    viewModel.purchaseState.value.dataOrNull<SkuDetails>()?.let {
                        it.sku?.let {  sku ->
                            AdFacade.logEvent(
                                "offer_close_button_clicked",
                                "product_id",
                                sku)
                        }
                    }
                }
            }
        }
    }
}
