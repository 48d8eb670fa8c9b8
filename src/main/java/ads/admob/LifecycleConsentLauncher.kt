/*
 * Collects AdFacade's event channel through a ConsentStepCollector built from the owner, launcher
 * and scope.
 */
package ads.admob

import androidx.lifecycle.LifecycleOwner
import ads.AdFacade
import kotlinx.coroutines.CoroutineScope

class LifecycleConsentLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val launcher: ConsentLauncher
) {
    suspend fun launch(scope: CoroutineScope) {
        // launch returns only after this flow completes.
        AdFacade.eventChannel.collect(ConsentStepCollector(lifecycleOwner, launcher, scope, 5))
    }
}
