// Stand-in for AdMob (play-services-ads is not served): told of a paid ad event; with no ad shown,
// the stand-in SDK never calls it.
package com.google.android.gms.ads

interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}
