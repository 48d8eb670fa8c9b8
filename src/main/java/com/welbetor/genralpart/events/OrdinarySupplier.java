/*
 * Zero-argument callback that calls openSdTreePicker for id 0, or openOtgTreePicker for any other
 * id, on the stored OrdinaryEvent and returns that call's result.
 */
package com.welbetor.genralpart.events;

import kotlin.jvm.functions.Function0;

public final class OrdinarySupplier implements Function0 {
    // Selects which OrdinaryEvent supplier runs.
    public final int id;
    public final OrdinaryEvent event;

    public OrdinarySupplier(OrdinaryEvent event, int id) {
        this.id = id;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return OrdinaryEvent.openSdTreePicker(event);
            default:
                return OrdinaryEvent.openOtgTreePicker(event);
        }
    }
}
