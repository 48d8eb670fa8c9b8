// Stands in for the Meta Audience Network AdMob adapter's native ad (the adapter is not served):
// the AdMob callback its video events go to. The stand-in SDK loads no ad.
package fbnative

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

class FacebookNativeAd {
    var nativeAdCallback: MediationNativeAdCallback? = null
}
