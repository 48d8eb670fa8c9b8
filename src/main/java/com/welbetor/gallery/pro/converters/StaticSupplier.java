/*
 * Zero-argument callback that captures only a mode and calls one of ten static methods on
 * different classes. Modes 0 to 8 pick one each, and any other value calls
 * OrdinaryEvent.emptyAction. Since no other state is held, two instances with the same mode behave
 * the same.
 */
package com.welbetor.gallery.pro.converters;

import com.welbetor.gallery.pro.events.PrimaryEvent;
import com.welbetor.gallery.pro.events.SetupEvent;
import com.welbetor.gallery.pro.rubble.PhotoRubble;
import com.welbetor.genralpart.converters.MineRVListConverter;
import com.welbetor.genralpart.events.OrdinaryEvent;

import kotlin.jvm.functions.Function0;

public final class StaticSupplier implements Function0 {
    public final int mode;

    public StaticSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return RubricConverter.emptyAction();
            case 1:
                return PrimaryEvent.emptyAction();
            // Modes 2 to 6 all go to SetupEvent, each to a different method.
            case 2:
                return SetupEvent.onSettingChanged();
            case 3:
                return SetupEvent.onSettingApplied();
            case 4:
                return SetupEvent.onSettingConfirmed();
            case 5:
                return SetupEvent.onSettingRefreshed();
            case 6:
                return SetupEvent.onSettingDismissed();
            case 7:
                return PhotoRubble.emptyAction();
            case 8:
                return MineRVListConverter.emptyAction();
            default:
                return OrdinaryEvent.emptyAction();
        }
    }
}
