// Stands in for an AppLovin SDK internal (no served package); the stand-in SDK loads no ad.
package com.applovin.impl.sdk;

public class c_2 {
    public interface c_3 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }

    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 result);
    }
}
