/*
 * Links the banner SDK's load callbacks to a suspended preload: every outcome is written to the
 * manager's bannerAdState, and the continuation is resumed at most once.
 */
package ads.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Ends a banner preload (BannerAdLoader): the banner state takes the loaded view or the error,
 * and the waiting loader goes on. The SDK can call again (a refreshed banner); only the first
 * call resumes.
 */
class AdViewListener(
    private val continuation: Continuation<Unit>,
    private val adView: AdView,
    private val manager: AdManager
) : AdListener() {
    /**
     * A second resume would throw IllegalStateException, so later callbacks only update the state.
     */
    private var resumed = false

    override fun onAdLoaded() {
        // A refreshed banner replaces the state value again even after the loader has gone on.
        manager.bannerAdState.value = SuccessResult(adView)
        resume()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.bannerAdState.value = ErrorResult(IllegalStateException(error.message))
        resume()
    }

    private fun resume() {
        if (!resumed) {
            resumed = true
            continuation.resume(Unit)
        }
    }
}
