// Stand-in for Google Play Billing's SkuDetails (see BillingClient): a product read from its JSON.
package com.android.billingclient.api

import org.json.JSONObject

class SkuDetails(val originalJson: String) {
    private val json = JSONObject(originalJson)

    val sku: String get() = json.optString("productId")

    val type: String get() = json.optString("type")

    val price: String get() = json.optString("price")
}
