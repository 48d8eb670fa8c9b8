// Stand-in for AdMob (play-services-ads is not served): the value of a paid ad event. No ad is ever
// shown, so none is made by the stand-in SDK.
package com.google.android.gms.ads

class AdValue(val currencyCode: String, val valueMicros: Long)
