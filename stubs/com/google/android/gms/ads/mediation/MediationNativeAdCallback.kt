// Stand-in for AdMob's mediation native-ad callback (play-services-ads is not served): the native
// ad's video events an adapter reports.
package com.google.android.gms.ads.mediation

interface MediationNativeAdCallback {
    fun onVideoComplete()
}
