// Stand-in for AdMob (play-services-ads is not served): told when a full-screen ad closes. No
// full-screen ad ever loads here.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}
