package app.dispatch

import android.view.View
import com.welbetor.gallery.pro.databinding.ReadmeChangingWithBinding
import com.welbetor.gallery.pro.readme.ChangingWithReadme
import com.google.android.material.textfield.TextInputEditText
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/**
 * Captures both text fields and both callbacks so the confirm click has everything at once.
 * onConfirmClick takes them in a different order from the fields.
 */
class ReadmeChangingClickListener(
    val binding: ReadmeChangingWithBinding,
    val readme: ChangingWithReadme,
    val title: TextInputEditText,
    val s: TextInputEditText,
    val callback: Ref.ObjectRef<*>,
    val rat: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ChangingWithReadme.onConfirmClick(readme, title, s, binding, callback, rat, view)
    }
}
