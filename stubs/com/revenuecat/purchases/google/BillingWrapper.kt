// Stands in for a RevenueCat internal (not served): only the members the app's merged dispatchers call.
package com.revenuecat.purchases.google

import com.android.billingclient.api.BillingResult
import com.revenuecat.purchases.PurchasesError

class BillingWrapper {
    companion object {
        /** A billing setup result arrives: nothing is connected here, so nothing follows. */
        @JvmStatic
        fun c(result: BillingResult, wrapper: BillingWrapper) = Unit

        /** Hands a billing error to its callback. */
        @JvmStatic
        fun f(callback: Function1<Any?, Any?>, error: PurchasesError) {
            callback(error)
        }
    }
}
