/*
 * Holds the rate-us dialog's icon and buttons, found once by id, so the dialog code reads them as
 * fields. BindingInflater can call either factory by reflection: bind when a layout id is given,
 * inflate otherwise.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.zendavia.jedy_core_sdk.R

/** Binding of dialog_rate_us, the rate-us dialog. */
class RateUsDialogBinding private constructor(
    private val rootView: View,
    val appIcon: ImageView,
    val rateButton: Button,
    val laterButton: Button,
    val closeButton: ImageButton
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RateUsDialogBinding =
            bind(inflater.inflate(R.layout.dialog_rate_us, parent, attachToParent))

        /**
         * All four ids must be in the layout; a missing one throws NullPointerException at its !!.
         */
        @JvmStatic
        fun bind(rootView: View): RateUsDialogBinding = RateUsDialogBinding(
            rootView,
            rootView.findViewById<ImageView>(R.id.app_icon)!!,
            rootView.findViewById<Button>(R.id.rate_button)!!,
            rootView.findViewById<Button>(R.id.later_button)!!,
            rootView.findViewById<ImageButton>(R.id.close_button)!!
        )
    }
}
