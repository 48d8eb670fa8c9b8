// Stands in for RevenueCat's Amazon billing wrapper (renamed members; RevenueCat is not served): it connects to nothing, so nothing is bought.
package com.revenuecat.purchases.amazon

class AmazonBilling {
    var connected = false

    companion object {
        /** The posted connection step: no store, so it stays disconnected. */
        @JvmStatic
        fun a(billing: AmazonBilling) {
            billing.connected = false
        }
    }
}
