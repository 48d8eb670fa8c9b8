/*
 * Colours a radio button: the label takes textColor, and the circle is tinted textColor while
 * unchecked and accentColor once checked.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** A radio button that the app colours. */
open class MyCompatRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs) {
    fun setColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        setTextColor(textColor)
        // A minus sign on state_checked selects the not-checked state; each state set is tried in
        // order and the first match gives the tint.
        supportButtonTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(textColor, accentColor)
        )
    }
}
