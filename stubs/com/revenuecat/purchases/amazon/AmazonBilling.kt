// Stands in for RevenueCat's Amazon store billing (purchases-store-amazon, not served): only the
// members the app's merged dispatchers call. There is no Amazon store here: it connects to nothing,
// so nothing is bought.
package com.revenuecat.purchases.amazon

import com.revenuecat.purchases.PurchasesError

class AmazonBilling {
    var connected = false

    companion object {
        /** The posted connection step: no store, so it stays disconnected. */
        @JvmStatic
        fun a(billing: AmazonBilling) {
            billing.connected = false
        }

        /** A store request's callback: it gets the error that the Amazon store is not available. */
        @JvmStatic
        fun b(callback: Function1<Any?, Any?>) {
            callback(PurchasesError("The Amazon Appstore is not available"))
        }
    }
}
