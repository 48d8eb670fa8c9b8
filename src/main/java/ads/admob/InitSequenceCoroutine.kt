package ads.admob

import androidx.lifecycle.v_2

class InitSequenceCoroutine(
    private val manager: AdManager,
    private val lifecycleOwner: v_2
) {
    suspend fun run() {
        // Runs in order: refresh status first, then the banner start check.
        manager.refreshAdStatus(lifecycleOwner)
        manager.startBannerIfNeeded(lifecycleOwner)
    }
}
