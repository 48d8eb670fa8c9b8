/*
 * When the consent form closes, hands the current consent status and the completion callback to
 * AdManager.applyConsent.
 */
package ads.admob

import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentFormDismissListener(
    private val manager: AdManager,
    private val activity: AppCompatActivity,
    private val consentInfo: ConsentInformation,
    private val callback: ConsentCompleteListener
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        // The FormError is not checked, so a dismissal with an error follows the same path as a
        // normal one.
        manager.applyConsent(activity, consentInfo.consentStatus, callback)
    }
}
