// Stands in for Firebase Cloud Messaging's intent handling (Firebase is not served): handles a
// messaging intent and delivers nothing here.
package firebase

import android.content.Intent

class MessagingIntentHandler {
    fun handleIntent(intent: Intent) = Unit
}
