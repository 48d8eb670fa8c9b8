package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import com.welbetor.genralpart.events.OrdinaryEvent;
import com.welbetor.genralpart.poser.FileDirItem;

import kotlin.jvm.functions.Function0;

/**
 * comparable must be a String for case 0 and a FileDirItem for any other index.
 */
public final class ContextComparableSupplier implements Function0 {
    public final int caseIndex;
    public final Context context;
    public final Comparable comparable;
    public final boolean flag;
    public final boolean secondFlag;
    public final Function1 callback;

    public ContextComparableSupplier(Context context, Comparable comparable, boolean flag, boolean secondFlag, Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.comparable = comparable;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {

            case 0: {
                return ContextKt.getCachedMediaInBackground(context, (String) comparable, flag, secondFlag, callback);
            }

            default: {
                // Non-zero cases need context to be an OrdinaryEvent and comparable a FileDirItem.
                // Otherwise these casts throw ClassCastException.
                // Here callback goes before secondFlag, unlike the case 0 call where both flags
                // come first.
                return com.welbetor.genralpart.extensions.ActivityKt.deleteFileBg((OrdinaryEvent) context, (FileDirItem) comparable, flag, callback, secondFlag);
            }


        }
    }
}
