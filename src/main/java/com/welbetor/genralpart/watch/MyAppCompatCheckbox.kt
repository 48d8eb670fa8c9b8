package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** A checkbox that the app colours. */
open class MyAppCompatCheckbox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs)
