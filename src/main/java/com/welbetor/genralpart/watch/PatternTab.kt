package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The pattern tab of the protection dialog and the lock screen. */
open class PatternTab(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
