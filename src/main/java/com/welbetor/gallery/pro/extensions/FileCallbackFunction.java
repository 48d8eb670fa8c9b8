/*
 * Boolean callback that, once answered, hands a stored event, folder name, File and Function0 to
 * the hide or unhide folder helper. The constructor's argument order alone decides which helper
 * runs.
 */
package com.welbetor.gallery.pro.extensions;

import kotlin.jvm.functions.Function1;

import com.welbetor.genralpart.events.OrdinaryEvent;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileCallbackFunction implements Function1 {
    public final OrdinaryEvent event;
    public final int caseIndex;
    public final File file;
    public final String text;
    public final Function0 function;

    /**
     * Function-first order sets caseIndex to 0, which selects hideFolderIfGranted.
     */
    public FileCallbackFunction(Function0 function, OrdinaryEvent event, File file, String text) {
        caseIndex = 0;
        this.function = function;
        this.event = event;
        this.file = file;
        this.text = text;
    }

    /**
     * Event-first order sets caseIndex to 1, which selects unhideFolderIfGranted.
     */
    public FileCallbackFunction(OrdinaryEvent event, String text, File file, Function0 function) {
        caseIndex = 1;
        this.event = event;
        this.text = text;
        this.file = file;
        this.function = function;
    }

    @Override
    public final Object invoke(Object result) {
        // A null result throws NullPointerException on unboxing.
        boolean booleanValue = (Boolean) result;
        switch (caseIndex) {
            case 0:
                // Both helpers get the fields in the same order, whatever order the constructor
                // took them in.
                return ActivityKt.hideFolderIfGranted(event, text, file, function, booleanValue);
            default:
                return ActivityKt.unhideFolderIfGranted(event, text, file, function, booleanValue);
        }
    }
}
