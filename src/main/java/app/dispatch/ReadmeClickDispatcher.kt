/*
 * Binds one click listener to a dialog and up to three captured values, and on click hands them,
 * with the view, to the handler its kind selects. The field names do not fix the types: for kind 2
 * owner holds the binding and firstView the readme, and for kinds 3 and above owner holds a
 * BooleanRef.
 */
package app.dispatch

import android.view.View
import android.widget.Button
import com.welbetor.gallery.pro.databinding.ReadmeStoreAsBinding
import com.welbetor.gallery.pro.readme.ChangingReadme
import com.welbetor.gallery.pro.readme.ResizeMultipleImagesReadme
import com.welbetor.gallery.pro.readme.StoreAsReadme
import com.welbetor.genralpart.databinding.ReadmeEditingItemBinding
import com.welbetor.genralpart.databinding.ReadmeEditingItemsBinding
import com.welbetor.genralpart.readme.EditingItemReadme
import com.welbetor.genralpart.readme.EditingItemsReadme
import com.google.android.material.textfield.TextInputEditText
import androidx.appcompat.app.AlertDialog

/**
 * Single OnClickListener for readme dialogs. Captures an owner, two further
 * values and the dialog, and switches on [kind].
 */
@Suppress("LocalVariableName", "UNCHECKED_CAST")
class ReadmeClickDispatcher(val owner: Any, val firstView: Any, val secondView: Any, val callback: AlertDialog, val kind: Int) :
    View.OnClickListener {

    /**
     * Fixes kind 1 and stores the two buttons as firstView and secondView; the handler then
     * receives the dialog before the buttons, not in field order.
     */
    constructor(readme: ResizeMultipleImagesReadme, dialog: AlertDialog, minInput: Button, maxInput: Button) : this(readme, minInput, maxInput, dialog, 1)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> ChangingReadme.onViewClicked(
                owner as ChangingReadme, firstView as TextInputEditText, secondView as TextInputEditText, callback, view
            )

            1 -> ResizeMultipleImagesReadme.onViewClicked(
                owner as ResizeMultipleImagesReadme, callback, firstView as Button, secondView as Button, view
            )

            2 -> StoreAsReadme.onViewClicked(
                owner as ReadmeStoreAsBinding, firstView as StoreAsReadme, secondView as kotlin.jvm.internal.Ref.ObjectRef<*>, callback, view
            )

            // Any kind other than 0 to 3 is routed like kind 3, but to the multi-item handler,
            // with the same BooleanRef, binding and readme order.
            3 -> EditingItemReadme.onViewClicked(
                owner as kotlin.jvm.internal.Ref.BooleanRef, firstView as ReadmeEditingItemBinding, secondView as EditingItemReadme, callback, view
            )

            else -> EditingItemsReadme.onViewClicked(
                owner as kotlin.jvm.internal.Ref.BooleanRef, firstView as ReadmeEditingItemsBinding, secondView as EditingItemsReadme, callback, view
            )
        }
    }
}
