/*
 * Colours a text view: body text in textColor and link spans in accentColor, each one colour for
 * every state.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that the app colours. */
open class MyTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        setTextColor(textColor)
        setLinkTextColor(accentColor)
    }
}
