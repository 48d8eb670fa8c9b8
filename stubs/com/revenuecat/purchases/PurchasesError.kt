// Stands in for a RevenueCat internal (not served): only the members the app's merged dispatchers call.
package com.revenuecat.purchases

class PurchasesError(val message: String? = null)
