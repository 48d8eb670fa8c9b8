/*
 * Binds the star-rating sheet and ties the rate button's enabled state to isSelected. The button
 * starts out disabled and follows every assignment to isSelected. Sheet code enables sending by
 * setting that flag once a rating is picked.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RatingBar
import androidx.viewbinding.ViewBinding
import com.zendavia.jedy_core_sdk.R

/** Binding of bs_rate_us, the rate-us sheet with its stars. */
class RatingDialogHolder private constructor(
    private val rootView: View,
    val ratingBar: RatingBar,
    val rateButton: Button,
    val laterButton: Button,
    val closeButton: ImageButton
) : ViewBinding {

    /** A rating has been chosen: only then can it be sent. */
    var isSelected: Boolean = false
        set(value) {
            // Storing the value, then setting the button, keeps the two in step on every
            // assignment, repeats included.
            field = value
            rateButton.isEnabled = value
        }

    init {
        // The initializer of isSelected sets its field without running the setter, so this line is
        // what disables the button at first.
        rateButton.isEnabled = false
    }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RatingDialogHolder =
            bind(inflater.inflate(R.layout.bs_rate_us, parent, attachToParent))

        /**
         * Throws if any of the four ids is missing from the layout.
         */
        @JvmStatic
        fun bind(rootView: View): RatingDialogHolder = RatingDialogHolder(
            rootView,
            rootView.findViewById<RatingBar>(R.id.rating_bar)!!,
            rootView.findViewById<Button>(R.id.rate_button)!!,
            rootView.findViewById<Button>(R.id.later_button)!!,
            rootView.findViewById<ImageButton>(R.id.close_button)!!
        )
    }
}
