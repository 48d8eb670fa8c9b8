// Stand-in for the pattern lock view of com.andrognito.patternlockview (no served package): a
// small working view with the members the app calls. It shows a 3x3 grid of dots; a drag joins the
// dots it passes, and when the finger lifts the listeners get the pattern as the dot indices
// (0 to 8, row by row).
package com.andrognito.patternlockview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.andrognito.patternlockview.listener.PatternLockViewListener
import kotlin.math.hypot
import kotlin.math.min

/**
 * The library view reads its dot count, colours and path width from XML attributes. This one reads
 * none of its own, so the grid stays 3x3.
 */
open class PatternLockView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val listeners = ArrayList<PatternLockViewListener>()
    private val pattern = ArrayList<Int>()
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 8f
    }

    fun addPatternLockListener(listener: PatternLockViewListener) {
        listeners.add(listener)
    }

    fun clearPattern() {
        pattern.clear()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pattern.clear()
                addDotAt(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> addDotAt(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                val drawn = ArrayList(pattern)
                listeners.forEach { it.onComplete(drawn) }
            }
        }
        invalidate()
        return true
    }

    private fun addDotAt(x: Float, y: Float) {
        val radius = min(width, height) / 6f
        for (dot in 0 until 9) {
            if (dot !in pattern && hypot(x - centerX(dot), y - centerY(dot)) < radius) {
                pattern.add(dot)
            }
        }
    }

    private fun centerX(dot: Int) = (dot % 3 + 0.5f) * width / 3f

    private fun centerY(dot: Int) = (dot / 3 + 0.5f) * height / 3f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 1 until pattern.size) {
            val from = pattern[i - 1]
            val to = pattern[i]
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint)
        }
        val radius = min(width, height) / 24f
        for (dot in 0 until 9) {
            canvas.drawCircle(centerX(dot), centerY(dot), if (dot in pattern) radius * 1.5f else radius, dotPaint)
        }
    }
}
