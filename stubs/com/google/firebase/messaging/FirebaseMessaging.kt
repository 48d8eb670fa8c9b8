// Stands in for Firebase Cloud Messaging's FirebaseMessaging (not served): no token is ever fetched.
package com.google.firebase.messaging

import java.io.IOException

class FirebaseMessaging {
    /** The token fetch: there is no messaging service. */
    fun blockingGetToken(): Any? = throw IOException("SERVICE_NOT_AVAILABLE")

    companion object {
        @JvmField
        val k: Any = Any()
    }
}
