package app.offer;

import B8.Y_2;
import B8.Z_2;
import B8.d0_2;
import B8.n0_2;
import billing.InAppPurchaseManager;
import billing.PurchaseFlowCompanion;
import com.zendavia.jedy_core_sdk.data.models.EmptyResult;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

public final class InAppPurchaseViewModel extends ViewModel {
    public final B8.T_2 productsFlow;
    public final B8.T_2 monthlyProducts;
    public final B8.T_2 yearlyProducts;
    public final B8.T_2 lifetimeProducts;
    public final n0_2 planFlag = Z_2.c(null);
    public final B8.T_2 planState = new B8.T_2(this.planFlag);
    public final n0_2 purchaseFlag;
    public final B8.T_2 purchaseFlagState;
    public final B8.T_2 pageState;
    public final Y_2 retryEvents = Z_2.b(0, 7);
    public final B8.S_2 retryState = new B8.S_2(this.retryEvents);

    /**
     * InAppPurchaseManager.instance, with monthlyFlow and lifetimeFlow set, must exist before
     * construction. Otherwise IllegalStateException is thrown, after productsFlow has already been
     * built.
     */
    public InAppPurchaseViewModel() {
        this.productsFlow = Z_2.r(PurchaseFlowCompanion.getProductsFlow(), e0_2.g(this), d0_2.a(), EmptyResult.INSTANCE);
        InAppPurchaseManager inAppPurchaseManager = InAppPurchaseManager.instance;
        if (inAppPurchaseManager == null) {
            throw new IllegalStateException("InAppPurchaseManager was not initialized");
        }
        B8.T_2 monthlyFlow = inAppPurchaseManager.monthlyFlow;
        if (monthlyFlow == null) {
            throw new IllegalStateException("InAppPurchaseManager was not initialized");
        }
        this.monthlyProducts = Z_2.r(monthlyFlow, e0_2.g(this), d0_2.a(), EmptyResult.INSTANCE);
        this.yearlyProducts = Z_2.r(PurchaseFlowCompanion.getPurchaseStateFlow(), e0_2.g(this), d0_2.a(), EmptyResult.INSTANCE);
        InAppPurchaseManager inAppPurchaseManager2 = InAppPurchaseManager.instance;
        if (inAppPurchaseManager2 == null) {
            throw new IllegalStateException("InAppPurchaseManager was not initialized");
        }
        B8.T_2 lifetimeFlow = inAppPurchaseManager2.lifetimeFlow;
        if (lifetimeFlow == null) {
            throw new IllegalStateException("InAppPurchaseManager was not initialized");
        }
        this.lifetimeProducts = Z_2.r(lifetimeFlow, e0_2.g(this), d0_2.a(), EmptyResult.INSTANCE);
        this.purchaseFlag = Z_2.c(false);
        this.purchaseFlagState = new B8.T_2(this.purchaseFlag);
        // Uses caseIndex 0, where PurchaseViewModel uses 1. Both variants give the same result.
        PurchaseCheckFunction check = new PurchaseCheckFunction(3, null, 0);
        // pageState holds false until productsFlow and purchaseFlagState have both emitted.
        this.pageState = Z_2.r(new B8.O_2(this.productsFlow, this.purchaseFlagState, check), e0_2.g(this), d0_2.a(), false);
        // Both launch blocks start in this order, after every field is assigned, because each one
        // receives this.
        y8.A_2.r(e0_2.g(this), null, 0, new InAppPurchaseLaunchBlock(this, null), 3);
        y8.A_2.r(e0_2.g(this), null, 0, new InAppPurchaseSecondLaunchBlock(this, null), 3);
    }
}
