package app.offer;

import B8.Z_2;
import B8.d0_2;
import B8.n0_2;
import billing.PurchaseFlowCompanion;
import com.zendavia.jedy_core_sdk.data.models.EmptyResult;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

public final class PurchaseViewModel extends ViewModel {
    public final B8.T_2 products;
    public final B8.T_2 loadingState;
    public final B8.T_2 pageState;
    public final n0_2 loadingFlag;
    public final B8.T_2 purchaseState;

    public PurchaseViewModel() {
        this.products = Z_2.r(PurchaseFlowCompanion.getProductsFlow(), e0_2.g(this), d0_2.a(), EmptyResult.INSTANCE);
        this.purchaseState = Z_2.r(PurchaseFlowCompanion.getPurchaseStateFlow(), e0_2.g(this), d0_2.a(), EmptyResult.INSTANCE);
        this.loadingFlag = Z_2.c(false);
        this.loadingState = new B8.T_2(this.loadingFlag);
        PurchaseCheckFunction check = new PurchaseCheckFunction(3, null, 1);
        // pageState holds false until products and loadingState have both emitted.
        this.pageState = Z_2.r(new B8.O_2(this.products, this.loadingState, check), e0_2.g(this), d0_2.a(), false);
        // Launched last so that every field is assigned before the block receives this.
        y8.A_2.r(e0_2.g(this), null, 0, new PurchaseViewModelLaunchBlock(this, null), 3);
    }
}
