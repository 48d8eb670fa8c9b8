/*
 * Holds an editor filter: a name resource plus an optional ColorMatrix, with bitmap left null in
 * every entry that all builds. all returns the fixed list in display order. apply draws the source
 * through a ColorMatrixColorFilter onto a new ARGB_8888 bitmap of the same size.
 */
package com.welbetor.gallery.pro.poser

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.welbetor.gallery.pro.R

/** One editor filter: its name, its colour matrix (none for the original) and its preview thumbnail. */
class FilterItem(var bitmap: Bitmap?, val nameId: Int, val matrix: ColorMatrix?) {

    /** A copy of [source] with this filter's colours; the original itself when it has none. */
    fun apply(source: Bitmap): Bitmap {
        // Without a matrix the source itself comes back, not a copy, so a caller must not recycle
        // the result as if it were new.
        val matrix = matrix ?: return source
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }

    companion object {
        /** The filters the editor offers, the original first. */
        fun all(): ArrayList<FilterItem> = arrayListOf(
            FilterItem(null, R.string.filter_none, null),
            FilterItem(null, R.string.filter_grayscale, ColorMatrix().apply { setSaturation(0f) }),
            FilterItem(null, R.string.filter_sepia, ColorMatrix().apply {
                setSaturation(0f)
                // Grey first, then scale: a grey value of 200 becomes red 200, green 180, blue
                // 140.
                postConcat(ColorMatrix().apply { setScale(1f, 0.9f, 0.7f, 1f) })
            }),
            FilterItem(null, R.string.filter_invert, ColorMatrix(floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
            ))),
            FilterItem(null, R.string.filter_warm, ColorMatrix().apply { setScale(1.1f, 1f, 0.8f, 1f) }),
            FilterItem(null, R.string.filter_cool, ColorMatrix().apply { setScale(0.8f, 1f, 1.15f, 1f) })
        )
    }
}
