// Stands in for AppLovin's event service (no served package): the stand-in SDK sends no event.
package com.applovin.impl.sdk;

import com.applovin.impl.u7_2;

import java.util.Map;

public class EventServiceImpl {
    /** Tracks an event: nothing is sent. */
    public static void a(EventServiceImpl service, u7_2 event, Map<String, Object> parameters, boolean isPostback) {
    }
}
