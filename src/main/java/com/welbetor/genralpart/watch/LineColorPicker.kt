package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A line of colours to pick from. */
open class LineColorPicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
