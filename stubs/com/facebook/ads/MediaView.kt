// Stand-in for Facebook Audience Network's MediaView (not served): the frame that shows a native
// ad's icon or media.
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class MediaView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
