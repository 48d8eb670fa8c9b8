/*
 * Refreshes the ad status and then starts the banner if needed, both for one lifecycle owner.
 */
package ads.admob

import androidx.lifecycle.LifecycleOwner

class InitSequenceCoroutine(
    private val manager: AdManager,
    private val lifecycleOwner: LifecycleOwner
) {
    suspend fun run() {
        manager.refreshAdStatus(lifecycleOwner)
        manager.startBannerIfNeeded(lifecycleOwner)
    }
}
