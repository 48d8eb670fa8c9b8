// Stand-in for Google's UMP consent SDK (not served): the consent form's dismissal callback.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}
