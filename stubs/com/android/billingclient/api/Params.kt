// Stand-ins for Google Play Billing's request parameters (see BillingClient).
package com.android.billingclient.api

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skus: List<String> = emptyList()
        private var type = BillingClient.SkuType.INAPP

        fun setSkusList(skus: List<String>): Builder = apply { this.skus = skus }

        fun setType(type: String): Builder = apply { this.type = type }

        fun build(): SkuDetailsParams = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var details: SkuDetails? = null

        fun setSkuDetails(details: SkuDetails): Builder = apply { this.details = details }

        fun build(): BillingFlowParams = BillingFlowParams(details!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
