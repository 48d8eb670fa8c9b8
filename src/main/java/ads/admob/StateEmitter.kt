/*
 * Emits the single InitialState object to the given collector and suspends until the collector
 * accepts it.
 */
package ads.admob

import com.zendavia.jedy_core_sdk.data.models.InitialState
import kotlinx.coroutines.flow.FlowCollector

class StateEmitter {
    suspend fun emitState(collector: FlowCollector<InitialState>) {
        collector.emit(InitialState)
    }
}
