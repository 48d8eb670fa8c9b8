/*
 * Suspend block that builds the list items for an OfferPageActivity with OfferListItems.create and
 * passes them to the offer list adapter. It never suspends and finishes with Unit in a single
 * step.
 */
package app.offer;

import adapters.OfferListAdapter;
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity;
import util.OfferListItems;

import java.util.ArrayList;

public final class OfferPageListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OfferListAdapter adapter;
    public final OfferPageActivity activity;
    /**
     * Arity 2 matches Function2: the scope argument and the continuation.
     */
    public OfferPageListCoroutine(OfferListAdapter adapter, OfferPageActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.activity = activity;
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each run gets a new instance with the same adapter and activity; the value argument is
        // ignored.
        return new OfferPageListCoroutine(adapter, activity, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope is only used for the create signature; the body runs at once with Unit as the
        // result.
        return ((OfferPageListCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any list is built.
        kotlin.ResultKt.throwOnFailure($result);
        final ArrayList dialogInfoList = OfferListItems.create(this.activity);
        // The adapter receives the whole new list in one call, not item by item.
        adapter.submitList(dialogInfoList);
        return kotlin.Unit.INSTANCE;
    }
}
