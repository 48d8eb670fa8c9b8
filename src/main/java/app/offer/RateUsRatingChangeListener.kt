/*
 * Marks the sheet's binding selected whenever the rating is nonzero, e.g. 3.5, and clears it at 0,
 * whether the user or code changed it.
 */
package app.offer

import android.widget.RatingBar
import com.zendavia.jedy_core_sdk.ui.RateUsBottomSheetDialogFragment

class RateUsRatingChangeListener(
    private val fragment: RateUsBottomSheetDialogFragment,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        with(fragment) {
            if (rating != 0f) {
                binding.isSelected = true
            } else {
                binding.isSelected = false
            }
        }
    }
}
