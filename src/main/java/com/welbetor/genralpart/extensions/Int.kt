/*
 * Helpers for colours packed as ARGB ints.
 */
package com.welbetor.genralpart.extensions

import android.graphics.Color
import kotlin.math.roundToInt

/** The same colour with its alpha scaled by [factor]. */
fun Int.adjustAlpha(factor: Float): Int {
    // The scaled alpha is rounded to the nearest whole value. For example, alpha 255 with factor
    // 0.5 gives 127.5, which rounds to 128.
    val alpha = (Color.alpha(this) * factor).roundToInt()
    return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
}

/** The colour as six hex digits, RRGGBB, without the alpha. */
fun Int.toHex() = String.format("%06X", 0xFFFFFF and this)
