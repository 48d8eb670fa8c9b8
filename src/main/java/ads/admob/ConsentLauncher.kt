/*
 * Starts the consent SDK's info update for the activity, with a single ConsentInfoUpdateListener
 * taking both the success and the failure callback, so the flow goes on from that listener.
 */
package ads.admob

import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks the consent SDK for the user's choice on [activity]: the update, then the form when it is
 * required; the choice is applied to the ad SDKs and [callback] is told once the ads SDK started.
 */
class ConsentLauncher(
    private val activity: AppCompatActivity,
    private val manager: AdManager,
    private val callback: ConsentCompleteListener
) {
    fun launch() {
        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        val listener = ConsentInfoUpdateListener(activity, manager, consentInfo, callback)
        // Default request parameters: no debug settings and no under-age tag.
        consentInfo.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), listener, listener)
    }
}
