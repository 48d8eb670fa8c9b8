/*
 * Adapts an OfferOneTimePageActivity into a no-argument function that returns one of its
 * view-model sources, chosen by kind.
 */
package app.offer

import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity

internal class ActivityViewModelProvider(
    private val activity: OfferOneTimePageActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Kind 0 gives the factory and 1 the store; any other value gives creation extras.
        return when (kind) {
            KIND_FACTORY_PRODUCER -> activity.defaultViewModelProviderFactory
            KIND_STORE_PRODUCER -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

    companion object {
        const val KIND_FACTORY_PRODUCER = 0
        const val KIND_STORE_PRODUCER = 1
        const val KIND_EXTRAS_PRODUCER = 2
    }
}
