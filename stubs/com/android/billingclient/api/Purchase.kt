// Stand-in for Google Play Billing's Purchase (see BillingClient): a purchase read from its JSON.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }

    val skus: ArrayList<String> get() = arrayListOf(json.optString("productId"))

    val purchaseState: Int get() = json.optInt("purchaseState")
}
