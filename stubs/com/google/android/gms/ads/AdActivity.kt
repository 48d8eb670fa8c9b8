// Stand-in for AdMob's full-screen ad activity (play-services-ads is not served). No ad loads, so
// it is never started; the launch routing only compares the top activity's name with it.
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
