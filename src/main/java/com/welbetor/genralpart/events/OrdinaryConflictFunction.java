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
    public final String text;
    public final ArrayList list;
    public final LinkedHashMap map;
    public final OrdinaryEvent event;
    public final Function1 callback;
    public final int index;
    public final FileDirItem fileDirItem;

    public OrdinaryConflictFunction(OrdinaryEvent ordinaryEvent, FileDirItem fileDirItem, ArrayList arrayList, LinkedHashMap linkedHashMap, String str, Function1 valueCallback, int index) {
        this.map = linkedHashMap;
        this.event = ordinaryEvent;
        this.list = arrayList;
        this.text = str;
        this.callback = valueCallback;
        this.fileDirItem = fileDirItem;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        // The first argument must be a non-null Integer and the second a non-null Boolean.
        // Anything else throws when cast or unboxed.
        int intValue = ((Integer) obj).intValue();
        boolean booleanValue = ((Boolean) second).booleanValue();
        LinkedHashMap linkedHashMap = this.map;
        OrdinaryEvent ordinaryEvent = this.event;
        ArrayList arrayList = this.list;
        String str = this.text;
        Function1 valueCallback = this.callback;
        FileDirItem fileDirItem = this.fileDirItem;
        int index = this.index;
        // The handler takes map first, ahead of the event, unlike the constructor's order.
        return OrdinaryEvent.onFileDirItemResult(linkedHashMap, ordinaryEvent, arrayList, str, valueCallback, fileDirItem, index, intValue, booleanValue);
    }
}
