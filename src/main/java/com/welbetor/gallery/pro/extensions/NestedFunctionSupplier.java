/*
 * Deferred call that wraps a stored Function0 and hands it to an ActivityKt or InterstitialsHelper
 * runner chosen by caseIndex. It returns that runner's result.
 */
package com.welbetor.gallery.pro.extensions;

import com.welbetor.genralpart.utils.InterstitialsHelper;

import kotlin.jvm.functions.Function0;

public final class NestedFunctionSupplier implements Function0 {
    public final int caseIndex;
    public final Function0 function;

    /**
     * The index is stored unchecked. For example, -1 ends up at onInterstitialOver.
     */
    public NestedFunctionSupplier(int caseIndex, Function0 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }
    @Override
    public final Object invoke() {
        // Cases 0 and 1 go to ActivityKt. 2 and all other values go to InterstitialsHelper, with
        // the default reaching onInterstitialOver.
        switch (caseIndex) {
            case 0:
                // Every branch passes only the stored function, so the target runner decides when
                // it is called.
                return ActivityKt.runOnMainThread(function);
            case 1:
                return ActivityKt.runInBackground(function);
            case 2:
                return InterstitialsHelper.runAfterInterstitial(function);
            default:
                return InterstitialsHelper.onInterstitialOver(function);
        }
    }

}
