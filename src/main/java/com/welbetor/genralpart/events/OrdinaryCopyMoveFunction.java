/*
 * Holds one step of OrdinaryEvent's copy/move chain until its result arrives. The constructor a
 * call site picks fixes id and the field types, and invoke routes the result to the matching
 * handler. id 3 follows the storage permission, id 2 the "create folder?" answer, id 1 the "not
 * enough space" answer, and id 0 the last conflict answer. id 4 follows write access to the
 * sources and starts DuplicateDynamic.
 */
package com.welbetor.genralpart.events;

import androidx.core.util.Pair;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Keeps the arguments for an OrdinaryEvent handler until the result arrives. id picks the handler
 * and fixes how items, extra and the result are cast.
 */
public final class OrdinaryCopyMoveFunction implements Function1 {
    // Selects which OrdinaryEvent handler receives the result.
    public final int id;
    /**
     * At every call in OrdinaryEvent, firstFlag is isCopyOperation, secondFlag is
     * copyPhotoVideoOnly, and thirdFlag is copyHidden.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * The destination path for ids 0 to 3, and Pair(items, destination) for id 4.
     */
    public final Object extra;
    /**
     * The file list for ids 0 to 3, and the conflict answers for id 4.
     */
    public final Object items;
    public final OrdinaryEvent event;

    /**
     * Stores an ArrayList and a String, so it suits ids 0 to 3. Id 4 needs the constructor that
     * stores a LinkedHashMap.
     */
    public OrdinaryCopyMoveFunction(OrdinaryEvent event, ArrayList items, String extra, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int id) {
        // id is not checked, so any value other than 0 to 3 reaches the default branch.
        this.id = id;
        this.event = event;
        this.items = items;
        this.extra = extra;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object result) {
        // Case 0 expects the result as a LinkedHashMap. The others unbox it as a Boolean, so a
        // null result throws NullPointerException.
        switch (id) {
            case 0:
                // Argument order differs per handler: firstFlag comes before items here, but after
                // extra in cases 1 to 3.
                return OrdinaryEvent.onLinkedMapReady(event, firstFlag, (ArrayList) items, (String) extra, secondFlag, thirdFlag, (LinkedHashMap) result);
            case 1:
                // Ids 1 and 2 get the yes or no of a SureAdvanceReadme question, and id 3 gets the
                // answer of handlePermission.
                return OrdinaryEvent.onNotEnoughSpaceAnswer(event, (ArrayList) items, (String) extra, firstFlag, secondFlag, thirdFlag, ((Boolean) result).booleanValue());
            case 2:
                return OrdinaryEvent.onCreateDestinationAnswer(event, (ArrayList) items, (String) extra, firstFlag, secondFlag, thirdFlag, ((Boolean) result).booleanValue());
            case 3:
                return OrdinaryEvent.onCopyMovePermissionAnswer(event, (ArrayList) items, (String) extra, firstFlag, secondFlag, thirdFlag, ((Boolean) result).booleanValue());
            default:
                // Here items must hold a LinkedHashMap and extra a Pair, as the id 4 constructor
                // stores them.
                return OrdinaryEvent.onMapConfirmed(event, firstFlag, secondFlag, (LinkedHashMap) items, thirdFlag, (Pair) extra, ((Boolean) result).booleanValue());
        }
    }

    /**
     * Fixes id 0, so the result is later cast to a LinkedHashMap.
     */
    public OrdinaryCopyMoveFunction(OrdinaryEvent event, boolean firstFlag, ArrayList items, String extra, boolean secondFlag, boolean thirdFlag) {
        // checkConflicts uses this as its callback and ends by passing it the answers map. That is
        // why id 0 takes a LinkedHashMap result.
        this.id = 0;
        this.event = event;
        this.firstFlag = firstFlag;
        this.items = items;
        this.extra = extra;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    /**
     * Fixes id 4. This is the only constructor whose field types match the casts in the default
     * branch.
     */
    public OrdinaryCopyMoveFunction(OrdinaryEvent event, boolean firstFlag, boolean secondFlag, LinkedHashMap items, boolean thirdFlag, Pair extra) {
        // onLinkedMapReady invokes this with true directly, or hands it to handleWriteAccess for
        // the sources of a move.
        this.id = 4;
        this.event = event;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.items = items;
        this.thirdFlag = thirdFlag;
        this.extra = extra;
    }

    /**
     * Fixes id 3. It stores the same fields as the general constructor, but takes the list before
     * the event.
     */
    public OrdinaryCopyMoveFunction(ArrayList items, OrdinaryEvent event, String extra, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        // copyMoveFilesTo hands this to handlePermission, so the result is the granted flag.
        this.id = 3;
        this.items = items;
        this.event = event;
        this.extra = extra;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }
}
