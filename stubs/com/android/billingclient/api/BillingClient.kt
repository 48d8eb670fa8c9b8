// Stand-in for Google Play Billing (the billing library is not served). It connects at once,
// offers every product asked for at a fixed test price, knows of no purchase, so the user is
// unpaid, and ends no purchase by itself: a launched purchase waits until a test answers it.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        /**
         * Play Billing's build() throws unless enablePendingPurchases() was called. Here the call
         * does nothing, and build() never checks it.
         */
        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.map { sku ->
            val price = if (params.skuType == SkuType.SUBS) "$4.99" else "$19.99"
            SkuDetails(
                JSONObject().put("productId", sku).put("type", params.skuType)
                    .put("title", sku).put("price", price).toString()
            )
        }
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details.toMutableList())
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), mutableListOf())
    }

    /**
     * Play Billing opens its purchase screen at this point. Here the request is kept in one slot
     * shared by all clients, so a second launch replaces an unanswered first.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        pending = this to params.skuDetails
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        private var pending: Pair<BillingClient, SkuDetails>? = null

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()

        /** The product of the purchase that waits for an answer, if any. */
        @JvmStatic
        val pendingSku: String?
            get() = pending?.second?.sku

        /** A test's answer to the waiting purchase: paid, or cancelled by the user. */
        @JvmStatic
        fun answerPendingPurchase(paid: Boolean) {
            val (client, details) = pending ?: return
            pending = null
            if (paid) {
                val purchase = Purchase(
                    JSONObject().put("productId", details.sku)
                        .put("purchaseState", Purchase.PurchaseState.PURCHASED).toString(),
                    ""
                )
                client.listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
            } else {
                client.listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            }
        }
    }
}
