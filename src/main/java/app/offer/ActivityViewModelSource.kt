/*
 * Each invoke reads one view-model piece from the activity, chosen by viewModelKind: 0 the
 * provider factory, 1 the store, and any other kind the creation extras.
 */
package app.offer

import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

class ActivityViewModelSource(
    private val activity: OfferPageActivity,
    private val viewModelKind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (viewModelKind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
