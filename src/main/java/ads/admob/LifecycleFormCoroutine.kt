/*
 * Collects AdFacade's event channel through a ConsentEndCollector that holds the controller,
 * AdManager, lifecycle owner and config. run returns only after the flow completes.
 */
package ads.admob

import androidx.lifecycle.LifecycleOwner
import config.AdConfig
import controller.AdController
import ads.AdFacade

class LifecycleFormCoroutine(
    private val adManager: AdController,
    private val manager: AdManager,
    private val lifecycleOwner: LifecycleOwner,
    private val config: AdConfig
) {
    suspend fun run() {
        AdFacade.eventChannel.collect(ConsentEndCollector(adManager, manager, lifecycleOwner, config, 1))
    }
}
