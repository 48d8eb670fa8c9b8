/*
 * Static accessors that hand the view models the state flows of the purchase manager; each call
 * looks up getInstance() afresh.
 */
package billing

import com.zendavia.jedy_core_sdk.data.models.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * The flows the offer pages' view models start from. Their names are the other way round from
 * what they carry, the same in every caller: getProductsFlow gives the purchase state and
 * getPurchaseStateFlow the offer product's details.
 */
object PurchaseFlowCompanion {
    @JvmStatic
    fun getProductsFlow(): StateFlow<Result> = PurchaseManager.getInstance().purchaseStatus

    @JvmStatic
    fun getPurchaseStateFlow(): StateFlow<Result> = PurchaseManager.getInstance().offerProductFlow
}
