/*
 * Reacts to a consent information update. On success it asks the User Messaging Platform to show
 * the consent form if one is required, and ConsentFormDismissListener finishes the flow. On
 * failure it applies the stored status at once, so both paths end in applyConsent.
 */
package ads.admob

import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentInfoUpdateListener(
    private val activity: AppCompatActivity,
    private val manager: AdManager,
    private val consentInfo: ConsentInformation,
    private val callback: ConsentCompleteListener
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateSuccess() {
        // The dismiss listener gets the same activity, manager, consent info and callback as this
        // listener.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormDismissListener(
                activity = activity,
                manager = manager,
                consentInfo = consentInfo,
                callback = callback
            )
        )
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        // The error is ignored and the last known consent status is used.
        manager.applyConsent(activity, consentInfo.consentStatus, callback)
    }
}
