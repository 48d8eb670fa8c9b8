package com.welbetor.gallery.pro.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The brightness or volume control of the viewer and the video player. */
open class DigitalSlideWatch(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
