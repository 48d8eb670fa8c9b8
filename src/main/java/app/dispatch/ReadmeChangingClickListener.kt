package app.dispatch

import android.view.View
import com.welbetor.gallery.pro.databinding.ReadmeChangingWithBinding
import com.welbetor.gallery.pro.readme.ChangingWithReadme
import com.google.android.material.textfield.TextInputEditText
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/**
 * Captures both size fields, the folder and the dialog so the confirm click has everything at
 * once. onConfirmClick takes them in a different order from the fields.
 */
class ReadmeChangingClickListener(
    val binding: ReadmeChangingWithBinding,
    val readme: ChangingWithReadme,
    val widthView: TextInputEditText,
    val heightView: TextInputEditText,
    val folder: Ref.ObjectRef<*>,
    val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ChangingWithReadme.onConfirmClick(readme, widthView, heightView, binding, folder, dialog, view)
    }
}
