/*
 * Shows a bitmap fitted and centred in the view and records finger strokes over it in image
 * coordinates. toView maps image to view and toImage maps back. Both are recomputed before every
 * draw and touch, so a size change is picked up. onDraw applies toView to the bitmap and the
 * strokes, while getBitmap draws the same strokes on a full-size copy without any matrix.
 */
package com.welbetor.gallery.pro.watch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The canvas that the editor draws on: the image fitted in the view, and the strokes drawn over it.
 * Strokes are kept in the image's own pixels, so [getBitmap] gives them at the image's full size.
 */
open class EditorDrawWatch(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private class Stroke(val path: Path, val color: Int, val width: Float)

    /**
     * Kept in drawing order; undo drops the newest.
     */
    private val strokes = ArrayList<Stroke>()
    private var current: Stroke? = null
    private var backgroundBitmap: Bitmap? = null
    private val toView = Matrix()
    private val toImage = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    var color = Color.RED
    /** The brush width in screen pixels. */
    var brushSize = 20f

    fun updateBackgroundBitmap(bitmap: Bitmap) {
        backgroundBitmap = bitmap
        // The strokes are in the previous image's coordinates, so they are discarded with it.
        strokes.clear()
        invalidate()
    }

    fun updateColor(newColor: Int) {
        color = newColor
    }

    fun updateBrushSize(size: Int) {
        brushSize = size.coerceAtLeast(1).toFloat()
    }

    fun undo() {
        if (strokes.isNotEmpty()) {
            strokes.removeAt(strokes.size - 1)
            invalidate()
        }
    }

    /** The image with the strokes drawn in, at the image's size. */
    fun getBitmap(): Bitmap? {
        val background = backgroundBitmap ?: return null
        val result = background.copy(Bitmap.Config.ARGB_8888, true)
        drawStrokes(Canvas(result))
        return result
    }

    private fun updateMatrices() {
        val bitmap = backgroundBitmap ?: return
        // Fit-centre: for a 1000 x 800 view and a 2000 x 1000 bitmap, scale is min(0.5, 0.8) =
        // 0.5. The image then fills 1000 x 500 and the offset is (0, 150).
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        toView.setScale(scale, scale)
        toView.postTranslate((width - bitmap.width * scale) / 2, (height - bitmap.height * scale) / 2)
        toView.invert(toImage)
    }

    private fun drawStrokes(canvas: Canvas) {
        for (stroke in strokes) {
            paint.color = stroke.color
            paint.strokeWidth = stroke.width
            canvas.drawPath(stroke.path, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = backgroundBitmap ?: return
        updateMatrices()
        canvas.save()
        canvas.concat(toView)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        drawStrokes(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while there is no image lets touches pass to the views beneath.
        if (backgroundBitmap == null) return false
        updateMatrices()
        val point = floatArrayOf(event.x, event.y)
        toImage.mapPoints(point)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path().apply { moveTo(point[0], point[1]) }
                // a tap alone leaves a dot
                path.lineTo(point[0] + 0.1f, point[1])
                // The width is stored in image pixels so that it looks brushSize wide on screen.
                // At scale 0.5, a 20 px brush becomes 40 image pixels and stays 40 in getBitmap.
                val stroke = Stroke(path, color, brushSize / toView.mapRadius(1f))
                strokes.add(stroke)
                current = stroke
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(point[0], point[1])
            // Moves are ignored from here until the next ACTION_DOWN.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current = null
        }
        invalidate()
        return true
    }
}
