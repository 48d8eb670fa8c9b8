/*
 * Colours a checkbox: the label takes textColor, and the box is tinted by a two-state list that
 * gives textColor when unchecked and accentColor when checked.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** A checkbox that the app colours. */
open class MyAppCompatCheckbox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    fun setColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        setTextColor(textColor)
        // The negated attribute matches any state without state_checked, and the first state set
        // that matches gives the tint.
        supportButtonTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(textColor, accentColor)
        )
    }
}
