/*
 * Loads a banner into an AdView and suspends until the ad listener resumes the continuation, then
 * emits one Unit to the collector.
 */
package ads.admob

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.suspendCoroutine

class BannerAdLoader(
    private val manager: AdManager,
    private val adUnitId: String,
    private val adView: AdView
) {
    suspend fun load(collector: FlowCollector<Unit>) {
        // If AdViewListener never resumes the continuation, load stays suspended and nothing is
        // emitted.
        suspendCoroutine { continuation ->
            adView.adUnitId = adUnitId
            adView.adListener = AdViewListener(
                continuation = continuation,
                adView = adView,
                manager = manager
            )
            adView.loadAd(AdRequest.Builder().build())
        }
        collector.emit(Unit)
    }
}
