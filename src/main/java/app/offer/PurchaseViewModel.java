/*
 * Holds product and purchase-state results for a purchase screen as eagerly shared state flows in
 * the view model scope, each starting at EmptyResult. A loading flag is combined with the products
 * through PurchaseCheckFunction case 1 to form pageState, and one coroutine starts once every
 * field is set.
 */
package app.offer;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import billing.PurchaseFlowCompanion;
import com.zendavia.jedy_core_sdk.data.models.EmptyResult;
import com.zendavia.jedy_core_sdk.data.models.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class PurchaseViewModel extends ViewModel {
    public final StateFlow products;
    public final StateFlow loadingState;
    public final StateFlow pageState;
    public final MutableStateFlow loadingFlag;
    public final StateFlow<Result> purchaseState;

    public PurchaseViewModel() {
        this.products = FlowKt.stateIn(PurchaseFlowCompanion.getProductsFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), EmptyResult.INSTANCE);
        this.purchaseState = FlowKt.stateIn(PurchaseFlowCompanion.getPurchaseStateFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), EmptyResult.INSTANCE);
        // Starts false, so pageState can turn true as soon as the products are NOT_PURCHASED.
        this.loadingFlag = StateFlowKt.MutableStateFlow(false);
        this.loadingState = FlowKt.asStateFlow(this.loadingFlag);
        PurchaseCheckFunction check = new PurchaseCheckFunction(3, null, 1);
        // pageState is false before the first combined value and whenever the loading flag is
        // true.
        this.pageState = FlowKt.stateIn(FlowKt.combine(this.products, this.loadingState, check), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), false);
        // Started last, so the block gets this with all flows already assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseViewModelLaunchBlock(this, null));
    }
}
