// Stand-in for RevenueCat (the purchases SDK is not served): it can be configured, reaches no
// server and knows of no purchase, so the user is unpaid.
package com.revenuecat.purchases

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    /** The real SDK sends device identifiers with its requests; here there are none to send. */
    fun collectDeviceIdentifiers() {}

    companion object {
        private var configured: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = configured
                ?: throw UninitializedPropertyAccessException("Purchases is not configured: call Purchases.configure first")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { configured = it }
    }
}
