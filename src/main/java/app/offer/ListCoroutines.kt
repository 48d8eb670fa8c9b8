/*
 * Suspending wrappers that build a page's list coroutine class with the adapter, the page and a
 * null continuation, then invoke it as a receiver block on a coroutine scope.
 */
package app.offer

import adapters.OfferListAdapter
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import kotlinx.coroutines.CoroutineScope

// The pages call their feature-list coroutines by these names; the bodies are the coroutine
// classes OfferPageListCoroutine and OneTimeOfferListCoroutine.

@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.offerPageListCoroutine(adapter: OfferListAdapter, activity: OfferPageActivity) =
    (OfferPageListCoroutine(adapter, activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)

/**
 * coroutineScope supplies the scope for the one-time page and returns only after the block and
 * every child it launched have finished.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun OfferOneTimePageActivity.oneTimeOfferListCoroutine(adapter: OfferListAdapter) =
    kotlinx.coroutines.coroutineScope {
        (OneTimeOfferListCoroutine(adapter, this@oneTimeOfferListCoroutine, null) as suspend CoroutineScope.() -> Unit)
            .invoke(this)
    }
