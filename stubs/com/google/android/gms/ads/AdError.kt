// Stand-in for AdMob (play-services-ads is not served): an ad's load or show error.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
