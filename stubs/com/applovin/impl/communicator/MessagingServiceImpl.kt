// Stands in for AppLovin MAX internals (the SDK is not served): no ad is ever shown, so these do
// nothing.
package com.applovin.impl.communicator

import com.applovin.communicator.AppLovinCommunicatorMessage

class MessagingServiceImpl {
    companion object {
        @JvmStatic
        fun c(message: AppLovinCommunicatorMessage) = Unit
    }
}
