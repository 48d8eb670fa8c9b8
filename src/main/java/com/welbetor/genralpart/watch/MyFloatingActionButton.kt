/*
 * Tints the button's background with accentColor, one colour for every state through
 * ColorStateList.valueOf, which replaces any tint list set earlier.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** A floating action button that the app colours. */
open class MyFloatingActionButton(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs) {
    fun setColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        backgroundTintList = ColorStateList.valueOf(accentColor)
    }
}
