// Stand-in for Mintegral's SDK (not served): it takes the consent settings and, serving no ads,
// has nothing to apply them to.
package com.mbridge.msdk.out

import android.content.Context

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDK = sdk

    class MBridgeSDK {
        fun setConsentStatus(context: Context, status: Int) {}

        fun setDoNotTrackStatus(doNotTrack: Boolean) {}
    }
}
