// Stands in for an AppLovin SDK internal (no served package); the stand-in SDK loads no ad.
package com.applovin.impl;

public class r_2 {
    public interface b_2 {
        void a(kb adPathFeature, cc adEntryPoint);
    }
}
