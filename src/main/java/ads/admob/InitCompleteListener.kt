/*
 * Turns the Mobile Ads initialization callback into a resumed coroutine. It logs every adapter's
 * status and then passes the status to the continuation.
 */
package ads.admob

import android.util.Log

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class InitCompleteListener(
    private val continuation: Continuation<InitializationStatus>
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(it: InitializationStatus) {
        // Each adapter becomes one line through adapterStatusFormatter, and the lines are joined
        // with newlines.
        val adapterStatusInfo = it.adapterStatusMap.entries.joinToString("\n", transform = adapterStatusFormatter)
        Log.d("AdMobProvider", "initAdMob $adapterStatusInfo")
        continuation.resume(it)
    }
}
