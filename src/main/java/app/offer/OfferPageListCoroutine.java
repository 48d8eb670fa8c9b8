package app.offer;

import adapters.OfferListAdapter;
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity;
import util.OfferListItems;

import java.util.ArrayList;

/**
 * Two-parameter coroutine body that builds the offer items from the activity and submits them to
 * the adapter. It has no suspension point.
 */
public final class OfferPageListCoroutine extends g8.i_2 implements o8.o_2 {
    public final OfferListAdapter adapter;
    public final OfferPageActivity activity;
    public OfferPageListCoroutine(OfferListAdapter adapter, OfferPageActivity activity, e8.d_2 completion) {
        super(2, completion);
        this.adapter = adapter;
        this.activity = activity;
    }
    @Override
    public final e8.d_2 create(Object value, e8.d_2 completion) {
        // Every run gets a fresh instance carrying the same adapter and activity.
        return new OfferPageListCoroutine(adapter, activity, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OfferPageListCoroutine) create((y8.z_2) p1, (e8.d_2) p2)).invokeSuspend(a8.w_2.a);
    }
    @Override
    public final Object invokeSuspend(final Object $result) {
        f8.a_2 coroutineSuspended = f8.a_2.COROUTINE_SUSPENDED;
        o9.a_2.K($result);
        final ArrayList dialogInfoList = OfferListItems.create(this.activity);
        adapter.submitList(dialogInfoList);
        return a8.w_2.a;
    }
}
