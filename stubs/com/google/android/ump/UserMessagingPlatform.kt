// Stand-in for Google's UMP consent SDK (user-messaging-platform is not served): the consent
// information answers with the status a test sets, and the form shows nothing: it is dismissed at
// once, posted to the main thread, without an error.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private var statusAfterUpdate = ConsentInformation.ConsentStatus.NOT_REQUIRED

    private val consentInformation = object : ConsentInformation {
        override var consentStatus = ConsentInformation.ConsentStatus.UNKNOWN

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            Handler(Looper.getMainLooper()).post {
                consentStatus = statusAfterUpdate
                onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
            }
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        // Never shows a form, even when the status is REQUIRED; the real SDK shows one then.
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        // Nor is a privacy options form ever shown.
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }

    /** Stand-in only: the status the next consent information update reports. */
    @JvmStatic
    fun setConsentStatusForTest(status: Int) {
        statusAfterUpdate = status
    }
}
