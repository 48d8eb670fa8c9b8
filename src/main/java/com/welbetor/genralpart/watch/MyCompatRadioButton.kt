package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** A radio button that the app colours. */
open class MyCompatRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs)
