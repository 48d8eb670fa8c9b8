/*
 * Combine transform that maps a product Result and a boolean flag to true only when the result's
 * purchase state is NOT_PURCHASED and the flag is false. invoke copies both inputs into a fresh
 * instance bound to the given continuation and runs invokeSuspend at once, so the template
 * instance given to combine holds no per-call state. Both case indices compute the same result.
 */
package app.offer;

import billing.PurchaseState;
import com.zendavia.jedy_core_sdk.data.models.Result;

public final class PurchaseCheckFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the per-call copy, never on the template.
     */
    public boolean isPurchased;
    public Result product;
    // Selects which of the two identical variants this instance runs as
    public final int caseIndex;

    /**
     * Callers pass arity 3: the two combined values plus the continuation.
     */
    public PurchaseCheckFunction(int arity, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The copy keeps the template's case index, so later calls run the same branch.
        if (this.caseIndex != 0) {
            PurchaseCheckFunction create = new PurchaseCheckFunction(3, (kotlin.coroutines.Continuation) p3, 1);
            create.product = (Result) p1;
            // Unboxing throws NullPointerException if the flag value is null.
            create.isPurchased = ((Boolean) p2).booleanValue();
            return create.invokeSuspend(kotlin.Unit.INSTANCE);
        }
        PurchaseCheckFunction create = new PurchaseCheckFunction(3, (kotlin.coroutines.Continuation) p3, 0);
        create.product = (Result) p1;
        create.isPurchased = ((Boolean) p2).booleanValue();
        return create.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean z = false;
        switch (caseIndex) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                Result result = this.product;
                boolean isPurchased = this.isPurchased;
                // Example: NOT_PURCHASED with a false flag gives true; a true flag, or any other
                // state, gives false.
                return result.getPurchaseState() == PurchaseState.NOT_PURCHASED && !isPurchased;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended1 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                Result result2 = this.product;
                boolean isPurchased2 = this.isPurchased;
                return result2.getPurchaseState() == PurchaseState.NOT_PURCHASED && !isPurchased2;
        }
    }
}
