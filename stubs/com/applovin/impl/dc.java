// Stands in for an AppLovin SDK internal (no served package); the stand-in SDK loads no ad.
package com.applovin.impl;

import android.app.Activity;

public class dc {
    public interface a_2 {
        void a(Activity activity);
    }
}
