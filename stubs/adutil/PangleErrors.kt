// Stands in for the Pangle AdMob adapter's error helper (the adapter is not served): builds the
// AdMob error the adapter reports for a Pangle SDK error code.
package adutil

import com.google.android.gms.ads.AdError

object PangleErrors {
    private const val SDK_ERROR_DOMAIN = "com.pangle.ads"

    @JvmStatic
    fun createSdkError(code: Int, message: String): AdError = AdError(code, message, SDK_ERROR_DOMAIN)
}
