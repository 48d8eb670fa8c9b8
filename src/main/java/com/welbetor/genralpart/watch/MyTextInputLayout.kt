package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** A text input layout that the app colours. */
open class MyTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs)
