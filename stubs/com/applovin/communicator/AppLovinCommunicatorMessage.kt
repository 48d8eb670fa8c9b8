// Stands in for AppLovin's communicator message (not served).
package com.applovin.communicator

class AppLovinCommunicatorMessage(val topic: String)
