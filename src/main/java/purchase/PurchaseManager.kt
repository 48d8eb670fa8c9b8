/*
 * Wraps one Play Billing client behind StateFlows that screens observe. Building the manager
 * connects at once. Once setup succeeds, it reads subscriptions and then in-app purchases into the
 * purchase state, and it requests details for the three products CoreSdk names, each into its own
 * flow. Later purchase results reach onPurchasesUpdated, which rewrites the same state. Other code
 * reaches the process's manager through the companion, which throws until instance is set.
 */
package purchase

import android.app.Activity
import android.content.Context
import billing.PurchaseState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.IdleResult
import com.zendavia.jedy_core_sdk.data.models.LoadingResult
import com.zendavia.jedy_core_sdk.data.models.Result
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import core.ScopeFactory
import coresdk.CoreSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The app's one purchase manager (also billing.PurchaseManager, billing.InAppPurchaseManager,
 * app.purchasing.PurchaseManager and i7.PurchaseManager). It keeps the purchase state and the
 * details of the offered products from Play Billing. Nothing has been bought until billing
 * reports a purchase.
 */
class PurchaseManager(context: Context, val coreSdk: CoreSdk) : PurchasesUpdatedListener {

    val context: Context = context.applicationContext

    private val scope = ScopeFactory.create()

    /**
     * This manager is the purchases listener, so the result of every launched flow arrives at
     * onPurchasesUpdated; the billing library requires enablePendingPurchases before build.
     */
    private val client = BillingClient.newBuilder(this.context).setListener(this).enablePendingPurchases().build()

    /**
     * Holds subscriptions and in-app purchases combined; it becomes an ErrorResult only when setup
     * fails.
     */
    private val status = MutableStateFlow<Result>(SuccessResult(PurchaseState.NOT_PURCHASED))

    /** Premium or not, from the purchases of any product; PENDING while a purchase is open. */
    val purchaseStatus: StateFlow<Result> = status

    /**
     * Subscriptions only; it is set before the in-app query starts, and it shares the setup error
     * with status.
     */
    private val subscriptionStatus = MutableStateFlow<Result>(SuccessResult(PurchaseState.NOT_PURCHASED))

    /**
     * Each product flow stays Idle if setup fails or its id is empty. Otherwise it moves to
     * Loading when queried, then to Success with the SkuDetails or to Error.
     */
    private val offerProduct = MutableStateFlow<Result>(IdleResult)

    /** The details of the offer page's product. */
    val offerProductFlow: StateFlow<Result> = offerProduct

    private val monthlyProduct = MutableStateFlow<Result>(IdleResult)

    /** The details of the one-time offer's product. */
    @JvmField
    val monthlyFlow: StateFlow<Result> = monthlyProduct

    private val lifetimeProduct = MutableStateFlow<Result>(IdleResult)

    /** The details of the lifetime product, shown struck through on the one-time page. */
    @JvmField
    val lifetimeFlow: StateFlow<Result> = lifetimeProduct

    /** True while the billing service is connected. */
    val connected = MutableStateFlow(false)

    /**
     * Kotlin runs initializers in declaration order, so this must stay below client and the flows;
     * placed earlier, connect would touch them before they exist.
     */
    init {
        connect()
    }

    /** Connects to billing, then reads the purchases made and the offered products. */
    fun connect() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // On failure both purchase flows carry the same error and connected stays false;
                // the product flows stay Idle, and nothing here retries.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    val error = ErrorResult(IllegalStateException("Billing setup failed: ${result.responseCode}"))
                    status.value = error
                    subscriptionStatus.value = error
                    return
                }
                connected.value = true
                queryPurchases()
                scope.launch { queryProducts() }
            }

            override fun onBillingServiceDisconnected() {
                connected.value = false
            }
        })
    }

    private fun queryPurchases() {
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases ->
            subscriptionStatus.value = SuccessResult(stateOf(purchases))
            // The in-app query is nested so status can combine both lists. For example, a PENDING
            // subscription plus a PURCHASED lifetime product gives PENDING in subscriptionStatus
            // but PURCHASED in status.
            client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, inApp ->
                status.value = SuccessResult(stateOf(purchases + inApp))
            }
        }
    }

    private suspend fun queryProducts() {
        query(BillingClient.SkuType.SUBS, coreSdk.getOfferProductId(), offerProduct)
        query(BillingClient.SkuType.SUBS, coreSdk.getOneTimeOfferProductId(), monthlyProduct)
        query(BillingClient.SkuType.INAPP, coreSdk.getLifetimeProductId(), lifetimeProduct)
    }

    private fun query(type: String, productId: String, into: MutableStateFlow<Result>) {
        // An empty id sends no request and leaves the flow as it was, normally Idle.
        if (productId.isEmpty()) return
        into.value = LoadingResult
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(productId)).setType(type).build()
        client.querySkuDetailsAsync(params) { result, details ->
            val product = details?.firstOrNull { it.sku == productId }
            into.value = if (result.responseCode == BillingClient.BillingResponseCode.OK && product != null) {
                SuccessResult(product)
            } else {
                ErrorResult(IllegalStateException("No details for $productId"))
            }
        }
    }

    /** Opens Play's purchase sheet for the product; the state is PENDING until it answers. */
    fun launchPurchase(activity: Activity, details: SkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        // A launch that is not OK leaves the state untouched.
        if (client.launchBillingFlow(activity, params).responseCode == BillingClient.BillingResponseCode.OK) {
            status.value = SuccessResult(PurchaseState.PENDING)
        }
    }

    /**
     * With OK, the state comes only from the purchases in this update, and this overwrites what
     * queryPurchases combined; a null list counts as none and gives NOT_PURCHASED.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed purchase leaves the user as unpaid as before.
        status.value = SuccessResult(
            if (result.responseCode == BillingClient.BillingResponseCode.OK) stateOf(purchases.orEmpty())
            else PurchaseState.NOT_PURCHASED
        )
    }

    /**
     * PURCHASED outranks PENDING, so a list with one of each gives PURCHASED; an empty list gives
     * NOT_PURCHASED.
     */
    private fun stateOf(purchases: List<Purchase>): PurchaseState = when {
        purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } -> PurchaseState.PURCHASED
        purchases.any { it.purchaseState == Purchase.PurchaseState.PENDING } -> PurchaseState.PENDING
        else -> PurchaseState.NOT_PURCHASED
    }

    companion object {
        /**
         * Volatile, so a value assigned on one thread is seen by readers on others. If it is still
         * null, getInstance and every accessor below throw IllegalStateException.
         */
        @Volatile
        @JvmField
        var instance: PurchaseManager? = null

        fun getInstance(): PurchaseManager =
            instance ?: throw IllegalStateException("PurchaseManager was not initialized")

        /** The purchase state (billing.InAppPurchaseManager.purchaseResult). */
        val purchaseResult: StateFlow<Result> get() = getInstance().purchaseStatus

        /** The state of the subscriptions, or the error that kept billing from reading them. */
        val subscriptionResult: StateFlow<Result> get() = getInstance().subscriptionStatus

        fun launchPurchase(activity: Activity, details: SkuDetails) = getInstance().launchPurchase(activity, details)
    }
}
