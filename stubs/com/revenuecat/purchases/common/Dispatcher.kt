// Stands in for a RevenueCat internal (not served): only the members the app's merged dispatchers call.
package com.revenuecat.purchases.common

class Dispatcher {
    companion object {
        /** Runs a queued command. */
        @JvmStatic
        fun b(runnable: Runnable, dispatcher: Dispatcher) = runnable.run()
    }
}
