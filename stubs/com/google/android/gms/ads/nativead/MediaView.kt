// Stand-in for AdMob's native MediaView (play-services-ads is not served): the frame that shows a
// native ad's image or video.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
