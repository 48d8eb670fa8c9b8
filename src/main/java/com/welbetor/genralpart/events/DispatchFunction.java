/*
 * Adapts one Function1 callback to three result types: the id fixed at construction decides
 * whether the result is unboxed as a Boolean, cast to Integer or cast to ArrayList before it goes,
 * with the wrapped callback, to the matching static handler.
 */
package com.welbetor.genralpart.events;

import com.welbetor.genralpart.extensions.ActivityKt;
import com.welbetor.genralpart.readme.FilePinReadme;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    // Selects which handler forwards the result to the callback.
    public final int id;
    public final Function1 callback;

    public DispatchFunction(int id, Function1 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        // Any id other than 0 or 1, negatives included, takes the list branch. A result of the
        // wrong type for the branch throws ClassCastException, and a null Boolean throws
        // NullPointerException on unboxing.
        switch (id) {
            case 0:
                return OrdinaryEvent.forwardBooleanResult(callback, ((Boolean) result).booleanValue());
            case 1:
                return ActivityKt.forwardIntResult((Integer) result, callback);
            default:
                return FilePinReadme.forwardListResult(callback, (ArrayList) result);
        }
    }
}
