/*
 * Colours the text field: typed text and the resting hint take textColor, while the hint once
 * focused and the box outline take accentColor; when editText is null, only the layout is
 * coloured.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** A text input layout that the app colours. */
open class MyTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {
    fun setColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        editText?.setTextColor(textColor)
        defaultHintTextColor = ColorStateList.valueOf(textColor)
        hintTextColor = ColorStateList.valueOf(accentColor)
        boxStrokeColor = accentColor
    }
}
