// Stand-in for AdMob (play-services-ads is not served): initialization completes, posted to the
// main thread, with its one adapter reporting not ready.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // One fixed not-ready entry; the real SDK reports a status for each adapter.
        val status = InitializationStatus(
            mapOf(
                MobileAds::class.java.name to
                    AdapterStatus(AdapterStatus.State.NOT_READY, "No ads SDK in this build.", 0)
            )
        )
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(status) }
    }
}
