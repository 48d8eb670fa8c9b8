/*
 * Keeps the billing data for the in-app purchase screen as hot state flows in the view model
 * scope. The product, monthly, yearly and lifetime fields come from PurchaseFlowCompanion and
 * PurchaseManager through stateIn with eager sharing and EmptyResult as the start value, so each
 * holds a value from construction on. pageState combines the product flow with a local boolean
 * flag through PurchaseCheckFunction. Two coroutines start at the end of the constructor.
 * PurchaseManager.instance and its monthly and lifetime flows must exist before construction.
 */
package app.offer;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import purchase.PurchaseManager;
import billing.PurchaseFlowCompanion;
import com.zendavia.jedy_core_sdk.data.models.EmptyResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class InAppPurchaseViewModel extends ViewModel {
    public final StateFlow productsFlow;
    public final StateFlow monthlyProducts;
    public final StateFlow yearlyProducts;
    public final StateFlow lifetimeProducts;
    /**
     * Starts as null; planState is the read-only view that observers collect.
     */
    public final MutableStateFlow planFlag = StateFlowKt.MutableStateFlow(null);
    public final StateFlow planState = FlowKt.asStateFlow(this.planFlag);
    public final MutableStateFlow purchaseFlag;
    public final StateFlow purchaseFlagState;
    public final StateFlow pageState;
    /**
     * With no replay and no extra buffer, an emit suspends until every current collector of
     * retryState has taken the value, and a value emitted while nobody collects is lost.
     */
    public final MutableSharedFlow retryEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow retryState = FlowKt.asSharedFlow(this.retryEvents);

    public InAppPurchaseViewModel() {
        this.productsFlow = FlowKt.stateIn(PurchaseFlowCompanion.getProductsFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), EmptyResult.INSTANCE);
        PurchaseManager inAppPurchaseManager = PurchaseManager.instance;
        // Each of these checks throws IllegalStateException, so the view model cannot be built
        // before PurchaseManager has been set up with its flows.
        if (inAppPurchaseManager == null) {
            throw new IllegalStateException("InAppPurchaseManager was not initialized");
        }
        StateFlow monthlyFlow = inAppPurchaseManager.monthlyFlow;
        if (monthlyFlow == null) {
            throw new IllegalStateException("InAppPurchaseManager was not initialized");
        }
        this.monthlyProducts = FlowKt.stateIn(monthlyFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), EmptyResult.INSTANCE);
        this.yearlyProducts = FlowKt.stateIn(PurchaseFlowCompanion.getPurchaseStateFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), EmptyResult.INSTANCE);
        PurchaseManager inAppPurchaseManager2 = PurchaseManager.instance;
        if (inAppPurchaseManager2 == null) {
            throw new IllegalStateException("InAppPurchaseManager was not initialized");
        }
        StateFlow lifetimeFlow = inAppPurchaseManager2.lifetimeFlow;
        if (lifetimeFlow == null) {
            throw new IllegalStateException("InAppPurchaseManager was not initialized");
        }
        this.lifetimeProducts = FlowKt.stateIn(lifetimeFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), EmptyResult.INSTANCE);
        // Starts false, so the check below can yield true once products report NOT_PURCHASED.
        this.purchaseFlag = StateFlowKt.MutableStateFlow(false);
        this.purchaseFlagState = FlowKt.asStateFlow(this.purchaseFlag);
        // Case 0 yields true only while the product result is NOT_PURCHASED and the flag is false.
        PurchaseCheckFunction check = new PurchaseCheckFunction(3, null, 0);
        // Holds false until combine has one value from each source, which the eager stateIn
        // sources supply at once.
        this.pageState = FlowKt.stateIn(FlowKt.combine(this.productsFlow, this.purchaseFlagState, check), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), false);
        // Launched after every field is assigned, so the blocks, which receive this, see fully set
        // flows.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InAppPurchaseLaunchBlock(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InAppPurchaseSecondLaunchBlock(this, null));
    }
}
