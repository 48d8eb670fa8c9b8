// Stands in for an AppLovin SDK internal (no served package); the stand-in SDK loads no ad.
package com.applovin.impl.sdk;

import com.applovin.impl.h0_2;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import org.json.JSONObject;

public class AppLovinAdServiceImpl {
    // An ad was resolved from a bid response: the stand-in loads no ad.
    public static void d(AppLovinAdServiceImpl service, AppLovinAdLoadListener listener, JSONObject response, h0_2 zone, b_2 ad) {
    }
}
