/*
 * Suspend block that fills the offer list adapter for an OfferOneTimePageActivity: it builds the
 * items with OfferListItems.create and submits them. It does no suspending work and returns Unit
 * right away.
 */
package app.offer;

import adapters.OfferListAdapter;
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity;
import util.OfferListItems;

import java.util.ArrayList;

public final class OneTimeOfferListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OfferListAdapter adapter;
    public final OfferOneTimePageActivity activity;
    /**
     * The superclass gets arity 2, one argument for the scope and one for the continuation.
     */
    public OneTimeOfferListCoroutine(OfferListAdapter adapter, OfferOneTimePageActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.activity = activity;
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // A fresh instance per run keeps the adapter and activity; the value passed in is not
        // used.
        return new OneTimeOfferListCoroutine(adapter, activity, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casting p1 to CoroutineScope only satisfies create's parameter; the body starts with
        // Unit.
        return ((OneTimeOfferListCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the result before the list is touched.
        kotlin.ResultKt.throwOnFailure($result);
        final ArrayList dialogInfoList = OfferListItems.create(this.activity);
        // Gives the adapter the full list that was just built.
        adapter.submitList(dialogInfoList);
        return kotlin.Unit.INSTANCE;
    }
}
