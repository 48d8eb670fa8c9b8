/*
 * A collector whose mode decides what the start event triggers: mode 5 launches the consent
 * request, and every other mode suspends in the SinkHolder until consent completes and then runs
 * the init sequence.
 */
package ads.admob

import androidx.lifecycle.LifecycleOwner
import com.zendavia.jedy_core_sdk.data.models.InitialState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes AdFacade's start event for one step of the ads' consent and init sequence: mode 5 asks
 * for consent (ConsentLauncher), mode 6 waits in the SinkHolder until the ads SDK has started and
 * then starts the preloads for [lifecycleOwner].
 */
class ConsentStepCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val target: Any,
    scope: CoroutineScope,
    private val mode: Int
) : FlowCollector<InitialState> {

    override suspend fun emit(value: InitialState) {
        when (mode) {
            // target must match the mode; a wrong class throws ClassCastException here, on emit.
            5 -> (target as ConsentLauncher).launch()
            else -> (target as SinkHolder).drain(lifecycleOwner)
        }
    }
}
