// Stands in for AppLovin MAX internals (the SDK is not served): no ad is ever shown, so these do
// nothing.
package com.applovin.impl.sdk

class b_2 {
    companion object {
        @JvmStatic
        fun a(target: b_2) = Unit
    }
}
