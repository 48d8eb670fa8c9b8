package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** A seek bar that the app colours. */
open class MySeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)
