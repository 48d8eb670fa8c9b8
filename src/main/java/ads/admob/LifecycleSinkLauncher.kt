package ads.admob

import androidx.lifecycle.A_2
import ads.AdFacade
import kotlinx.coroutines.CoroutineScope

class LifecycleSinkLauncher(
    private val lifecycleOwner: A_2,
    private val sink: SinkHolder
) {
    suspend fun launch(scope: CoroutineScope) {
        // Suspends until eventChannel completes; differs from LifecycleConsentLauncher only in
        // sink and 6.
        AdFacade.eventChannel.collect(B8.d_2(lifecycleOwner, sink, scope, 6))
    }
}
