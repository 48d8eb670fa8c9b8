/*
 * Hand-written view binding for the exit dialog. inflate builds the layout and passes it to bind,
 * which looks up the close and exit buttons by id. bind throws if the layout lacks either id,
 * because both lookups are forced non-null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.viewbinding.ViewBinding
import com.zendavia.jedy_core_sdk.R

/** Binding of fragment_exit_dialog. */
class FragmentExitDialogBinding private constructor(
    private val rootView: View,
    val closeButton: ImageButton,
    val exitButton: Button
) : ViewBinding {

    /**
     * Returns the view given to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentExitDialogBinding =
            bind(inflater.inflate(R.layout.fragment_exit_dialog, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View): FragmentExitDialogBinding =
            FragmentExitDialogBinding(rootView, rootView.findViewById<ImageButton>(R.id.close_button)!!, rootView.findViewById<Button>(R.id.exit_button)!!)
    }
}
