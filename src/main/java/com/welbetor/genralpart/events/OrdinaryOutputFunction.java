package com.welbetor.genralpart.events;

import java.io.OutputStream;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Id 0 treats the result as a Boolean and passes it with the map to onMapResult. Any other id
 * treats it as an OutputStream for writeMapToStream.
 */
public final class OrdinaryOutputFunction implements Function1 {
    // Selects which OrdinaryEvent handler receives the result.
    public final int id;
    public final OrdinaryEvent event;
    public final LinkedHashMap map;

    public OrdinaryOutputFunction(OrdinaryEvent ordinaryEvent, LinkedHashMap linkedHashMap, int id) {
        this.id = id;
        this.event = ordinaryEvent;
        this.map = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        LinkedHashMap linkedHashMap = this.map;
        OrdinaryEvent ordinaryEvent = this.event;
        switch (id) {
            case 0:
                return OrdinaryEvent.onMapResult(ordinaryEvent, linkedHashMap, ((Boolean) obj).booleanValue());
            default:
                return OrdinaryEvent.writeMapToStream(ordinaryEvent, linkedHashMap, (OutputStream) obj);
        }
    }
}
