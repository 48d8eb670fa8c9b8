package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button that the app colours. */
open class MyButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
