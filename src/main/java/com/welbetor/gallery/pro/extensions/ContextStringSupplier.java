/*
 * Deferred call that drops a cached folder or a cached file for the given path string through
 * ContextKt, returning that call's result.
 */
package com.welbetor.gallery.pro.extensions;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextStringSupplier implements Function0 {
    public final Context context;
    public final int caseIndex;
    public final String text;
    /**
     * text comes before caseIndex in the arguments, and neither is validated here.
     */
    public ContextStringSupplier(Context context, String text,  int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.text = text;
    }
    @Override
    public final Object invoke() {
        // Only 0 selects dropCachedFolder. Any other caseIndex, negatives included, selects dropCachedFile.
        return switch (caseIndex) {
            // Both branches take context and text in the same order.
            case 0 -> ContextKt.dropCachedFolder(context, text);
            default -> ContextKt.dropCachedFile(context, text);
        };
    }
}
