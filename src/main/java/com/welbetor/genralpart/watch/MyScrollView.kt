package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The scrolling root of a dialog. */
open class MyScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
