/*
 * Binds an OrdinaryEvent and a LinkedHashMap to a one-argument callback. For id 0 the result is a
 * Boolean reported along with the map; for any other id it is an OutputStream the map is written
 * into.
 */
package com.welbetor.genralpart.events;

import java.io.OutputStream;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class OrdinaryOutputFunction implements Function1 {
    // Selects which OrdinaryEvent handler receives the result.
    public final int id;
    public final OrdinaryEvent event;
    public final LinkedHashMap map;

    public OrdinaryOutputFunction(OrdinaryEvent event, LinkedHashMap map, int id) {
        this.id = id;
        this.event = event;
        this.map = map;
    }

    @Override
    public final Object invoke(Object result) {
        // A result whose type does not match the id throws ClassCastException.
        switch (id) {
            case 0:
                return OrdinaryEvent.onMapResult(event, map, ((Boolean) result).booleanValue());
            default:
                return OrdinaryEvent.writeMapToStream(event, map, (OutputStream) result);
        }
    }
}
