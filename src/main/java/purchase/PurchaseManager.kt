package purchase

import android.content.Context
import billing.PurchaseState
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import coresdk.CoreSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's purchase state. Nothing has been bought until billing reports otherwise. */
class PurchaseManager(context: Context, val coreSdk: CoreSdk) {

    val context: Context = context.applicationContext

    val purchaseStatus: StateFlow<Result<PurchaseState>> =
        MutableStateFlow(SuccessResult(PurchaseState.NOT_PURCHASED))

    companion object {
        @Volatile
        @JvmField
        var instance: PurchaseManager? = null

        fun getInstance(): PurchaseManager =
            instance ?: throw IllegalStateException("PurchaseManager was not initialized")
    }
}
