// Stand-in for Mintegral's SDK (not served): it keeps the consent settings it is given and, serving
// no ads, has nothing to apply them to.
package com.mbridge.msdk.out

import android.content.Context

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDK = sdk

    class MBridgeSDK {
        var consentStatus: Int? = null
            private set
        var doNotTrack: Boolean? = null
            private set

        fun setConsentStatus(context: Context, status: Int) {
            consentStatus = status
        }

        fun setDoNotTrackStatus(doNotTrack: Boolean) {
            this.doNotTrack = doNotTrack
        }
    }
}
