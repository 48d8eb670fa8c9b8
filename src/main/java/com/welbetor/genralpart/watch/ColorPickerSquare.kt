package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The saturation and value square of the colour picker. */
open class ColorPickerSquare(context: Context, attrs: AttributeSet?) : View(context, attrs)
