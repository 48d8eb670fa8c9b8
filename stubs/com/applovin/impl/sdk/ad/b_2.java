// Stands in for an AppLovin SDK internal (no served package); the stand-in SDK loads no ad.
package com.applovin.impl.sdk.ad;

public class b_2 {
    // Applies a loaded ad's data: the stand-in has none, so the ad comes back as it was.
    public static Object V(e_2 ad, com.applovin.impl.tl data) {
        return ad;
    }
}
