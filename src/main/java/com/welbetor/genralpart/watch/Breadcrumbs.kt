package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** The path of the file picker, one crumb a folder. */
open class Breadcrumbs(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs)
