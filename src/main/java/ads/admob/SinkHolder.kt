/*
 * A one-shot gate: onComplete completes the deferred, and drain suspends until then before it runs
 * the init sequence. A second onComplete has no effect, and a drain after completion goes on at
 * once.
 */
package ads.admob

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CompletableDeferred

/**
 * Where the end of the consent lands (the applyConsent callback): once the ads SDK has started,
 * the waiting init sequence refreshes the native ad and starts the banner.
 */
class SinkHolder(private val manager: AdManager) : ConsentCompleteListener {
    private val started = CompletableDeferred<Unit>()

    override fun onComplete() {
        started.complete(Unit)
    }

    suspend fun drain(lifecycleOwner: LifecycleOwner) {
        started.await()
        InitSequenceCoroutine(manager, lifecycleOwner).run()
    }
}
