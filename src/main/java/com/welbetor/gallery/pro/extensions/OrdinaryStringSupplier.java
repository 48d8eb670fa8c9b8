/*
 * Deferred call that hands a stored event and path string to one of five ActivityKt helpers,
 * returning that helper's result.
 */
package com.welbetor.gallery.pro.extensions;

import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function0;

public final class OrdinaryStringSupplier implements Function0 {
    public final String text;
    public final OrdinaryEvent event;
    public final int caseIndex;

    public OrdinaryStringSupplier(OrdinaryEvent event, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Index 0 uses this package's excludeFromMediaIndex, and 1 to 3 use genralpart's path
        // checks. 4 and any unlisted value, such as -1, run createFolderBg.
        return switch (caseIndex) {
            case 0 -> ActivityKt.excludeFromMediaIndex(event, text);
            case 1 -> com.welbetor.genralpart.extensions.ActivityKt.checkSharePath(event, text);
            case 2 -> com.welbetor.genralpart.extensions.ActivityKt.checkOpenPath(event, text);
            case 3 -> com.welbetor.genralpart.extensions.ActivityKt.checkPropertiesPath(event, text);
            default -> com.welbetor.genralpart.extensions.ActivityKt.createFolderBg(event, text);

        };

    }
}
