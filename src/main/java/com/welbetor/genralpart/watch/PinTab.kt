package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The PIN tab of the protection dialog and the lock screen. */
open class PinTab(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
