// Stands in for the Vungle SDK's error type (the SDK is not served).
package com.vungle.ads

open class VungleError(val code: Int = 0, override val message: String? = null) : Exception(message)
