/*
 * Deferred call that runs one of five ActivityKt cache or folder maintenance helpers with a stored
 * event and Function0, returning that helper's result.
 */
package com.welbetor.gallery.pro.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function0;

public final class OrdinaryEventFunction implements Function0 {
    public final OrdinaryEvent event;
    public final int caseIndex;
    public final Function0 function;

    /**
     * function comes before caseIndex in the arguments, and nothing is validated.
     */
    public OrdinaryEventFunction(OrdinaryEvent event, Function0 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 3 map directly. 4 and any unlisted value, negatives included, reach dropGoneFolders.
        switch (caseIndex) {
            case 0:
                // Each helper takes the event first and the function second.
                return ActivityKt.dropHiddenFoldersFromCache(event, function);
            case 1:
                return ActivityKt.rescanFolders(event, function);
            case 2:
                return ActivityKt.emptyRecycleBinInBackground(event, function);
            case 3:
                return ActivityKt.dropGoneFavorites(event, function);
            default:
                return ActivityKt.dropGoneFolders(event, function);
        }
    }
}
