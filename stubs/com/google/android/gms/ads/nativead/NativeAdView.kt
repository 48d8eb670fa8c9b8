// Stand-in for AdMob's NativeAdView (play-services-ads is not served): the frame that holds a
// native ad's views. The ad SDK stand-ins load no ad, so it is never filled.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
