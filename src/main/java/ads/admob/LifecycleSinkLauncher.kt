/*
 * Collects AdFacade's event channel through a ConsentStepCollector holding a SinkHolder. launch
 * suspends until that flow ends.
 */
package ads.admob

import androidx.lifecycle.LifecycleOwner
import ads.AdFacade
import kotlinx.coroutines.CoroutineScope

class LifecycleSinkLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val sink: SinkHolder
) {
    suspend fun launch(scope: CoroutineScope) {
        AdFacade.eventChannel.collect(ConsentStepCollector(lifecycleOwner, sink, scope, 6))
    }
}
