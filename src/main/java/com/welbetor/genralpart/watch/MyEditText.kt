package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An edit text that the app colours. */
open class MyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
