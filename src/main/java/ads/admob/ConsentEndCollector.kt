/*
 * Collector for the one-shot start flow: on its single value it loads the ad preferences through
 * PreferencesLoader and then tells the controller that the ads SDK has started. The emitted value
 * is not read.
 */
package ads.admob

import androidx.lifecycle.LifecycleOwner
import com.zendavia.jedy_core_sdk.data.models.InitialState
import config.AdConfig
import controller.AdController
import kotlinx.coroutines.flow.FlowCollector

/**
 * The last step of the ads' consent and init sequence, after the consent form: the time goes to
 * the ad preferences and the controller counts the ads SDK as started.
 */
class ConsentEndCollector(
    private val controller: AdController,
    private val manager: AdManager,
    lifecycleOwner: LifecycleOwner,
    config: AdConfig,
    mode: Int
) : FlowCollector<InitialState> {

    override suspend fun emit(value: InitialState) {
        PreferencesLoader(manager).load()
        controller.onSdkStarted()
    }
}
