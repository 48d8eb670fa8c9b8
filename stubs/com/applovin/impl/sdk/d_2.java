// Stands in for an AppLovin SDK internal (no served package); the stand-in SDK loads no ad.
package com.applovin.impl.sdk;

import com.applovin.impl.h0_2;
import com.applovin.impl.sdk.ad.b_2;

public class d_2 {
    public interface a_2 {
        void a(b_2 ad, String error);
    }

    // An ad failed to render: the stand-in has no ad to retry.
    // A request's result: the stand-in has no ad to hand on.
    public static void d(d_2 owner, c_2.a_2 result) {
    }

    public static void b(d_2 owner, a_2 listener, c_2.a_2 request, h0_2 zone, b_2 ad, String error) {
    }
}
