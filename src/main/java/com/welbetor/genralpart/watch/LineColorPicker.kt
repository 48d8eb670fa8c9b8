/*
 * Shows one equal-width coloured strip per colour and marks the picked one by leaving it at full
 * scale while the others shrink to 0.7. updateColors rebuilds all strips and then selects, so
 * selectedIndex always refers to the current list. A tap goes through pickColor, which selects
 * first and only then tells listener, so getCurrentColor already returns the new colour inside the
 * callback.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A line of colours to pick from: the picked one stands out at full height. */
open class LineColorPicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var colors = listOf<Int>()
    private var selectedIndex = 0

    /** Hears a picked colour with its place in the line. */
    var listener: ((index: Int, color: Int) -> Unit)? = null

    fun updateColors(newColors: List<Int>, selected: Int) {
        colors = newColors
        removeAllViews()
        colors.forEachIndexed { index, color ->
            val view = View(context)
            view.setBackgroundColor(color)
            view.setOnClickListener { pickColor(index) }
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        selectColor(selected)
    }

    fun getCurrentColor() = colors[selectedIndex]

    private fun pickColor(index: Int) {
        selectColor(index)
        listener?.invoke(index, colors[index])
    }

    private fun selectColor(index: Int) {
        // An out-of-range index is clamped: with 5 colours, 9 becomes 4 and -1 becomes 0.
        selectedIndex = index.coerceIn(0, colors.size - 1)
        for (i in 0 until childCount) {
            val scale = if (i == selectedIndex) 1f else UNSELECTED_SCALE
            getChildAt(i).scaleY = scale
            getChildAt(i).scaleX = scale
        }
    }

    companion object {
        private const val UNSELECTED_SCALE = 0.7f
    }
}
