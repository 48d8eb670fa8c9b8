// Stands in for the Vungle AdMob mediation adapter (not served): its log tag and the AdMob error it
// makes of a Vungle error.
package com.google.ads.mediation.vungle

import com.google.android.gms.ads.AdError
import com.vungle.ads.VungleError

class VungleMediationAdapter {
    companion object {
        const val TAG = "VungleMediationAdapter"

        private const val VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads"

        @JvmStatic
        fun getAdError(error: VungleError): AdError = AdError(error.code, error.message ?: "", VUNGLE_SDK_ERROR_DOMAIN)
    }
}
