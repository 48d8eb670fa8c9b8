// Stands in for AppLovin MAX's mediation debugger ad unit screen (no served package).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
