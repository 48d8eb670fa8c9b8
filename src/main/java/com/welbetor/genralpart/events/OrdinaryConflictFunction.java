/*
 * Carries one name conflict's context from OrdinaryEvent.checkConflicts to FileConflictReadme.
 * When the dialog answers, onFileDirItemResult records the answer and resumes checkConflicts at
 * index + 1, or at the end for apply-to-all.
 */
package com.welbetor.genralpart.events;

import com.welbetor.genralpart.poser.FileDirItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the state of a file-item step and hands the two-argument result, plus that state, to
 * OrdinaryEvent.onFileDirItemResult.
 */
public final class OrdinaryConflictFunction implements Function2 {
    /**
     * The destination folder, passed on unchanged to the next checkConflicts call.
     */
    public final String text;
    /**
     * The full list of items being checked, not just the conflicting one.
     */
    public final ArrayList list;
    public final LinkedHashMap map;
    public final OrdinaryEvent event;
    public final Function1 callback;
    /**
     * The position of the conflicting item in list, from which the next check goes on.
     */
    public final int index;
    /**
     * The item at its destination path. That path becomes the key for this answer.
     */
    public final FileDirItem fileDirItem;

    public OrdinaryConflictFunction(OrdinaryEvent event, FileDirItem fileDirItem, ArrayList list, LinkedHashMap map, String text, Function1 callback, int index) {
        this.map = map;
        this.event = event;
        this.list = list;
        this.text = text;
        this.callback = callback;
        this.fileDirItem = fileDirItem;
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a non-null Integer and the second a non-null Boolean.
        // Anything else throws when cast or unboxed.
        int intValue = ((Integer) first).intValue();
        boolean booleanValue = ((Boolean) second).booleanValue();
        // The handler takes map first, ahead of the event, unlike the constructor's order.
        return OrdinaryEvent.onFileDirItemResult(map, event, list, text, callback, fileDirItem, index, intValue, booleanValue);
    }
}
