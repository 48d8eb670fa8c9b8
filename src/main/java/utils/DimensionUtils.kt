/*
 * Converts dp to whole pixels by screen density, truncating; 10 dp at 2.75 gives 27.
 */
package utils

import android.content.Context
import android.util.TypedValue

object DimensionUtils {
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
