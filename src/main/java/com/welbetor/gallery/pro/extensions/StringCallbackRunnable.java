/*
 * Runnable that delivers a stored string to a stored callback, through either
 * ActivityKt.deliverPath or MessageCallbacks.deliver. Which one runs is fixed by constructor
 * argument order, and any result is discarded.
 */
package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function1;

public final class StringCallbackRunnable implements Runnable {
    public final int caseIndex;
    public final String text;
    public final Function1 callback;

    /**
     * Callback-first order sets caseIndex to 0, which selects deliverPath.
     */
    public StringCallbackRunnable(Function1 callback, String text) {
        this.caseIndex = 0;
        this.callback = callback;
        this.text = text;
    }

    /**
     * Text-first order sets caseIndex to 1, which selects MessageCallbacks.deliver.
     */
    public StringCallbackRunnable(String text, Function1 callback) {
        this.caseIndex = 1;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                ActivityKt.deliverPath(text, callback);
                break;
            default:
                // Both targets take the text before the callback.
                com.vungle.ads.internal.util.MessageCallbacks.deliver(text, this.callback);
                break;
        }
    }
}
