// Stands in for an AppLovin SDK internal (no served package); the stand-in SDK loads no ad.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class x_2 {
    // The debugger's ad unit screen was created: nothing to show without an SDK.
    public static void c(cc entryPoint, z_2 detail, a0_2 adUnit, j_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }

    // An ad path was picked in the debugger: nothing to open without an SDK.
    public static void b(x_2 owner, j_2 sdk, z_2 detail, a0_2 adUnit, kb adPathFeature, cc adEntryPoint) {
    }
}
