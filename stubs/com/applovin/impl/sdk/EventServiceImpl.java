// Stands in for AppLovin's event service (no served package): the stand-in SDK sends no event.
package com.applovin.impl.sdk;

import com.applovin.impl.TrackedEvent;

import java.util.Map;

public class EventServiceImpl {
    /** Tracks an event: nothing is sent. */
    public static void trackEvent(EventServiceImpl service, TrackedEvent event, Map<String, Object> parameters, boolean isPostback) {
    }
}
