/*
 * Asks the user to confirm a deletion and collects the answers of two checkboxes. The message and
 * the visibility of the bin box are set when the dialog is built, through ReadmeInvokeRouter code
 * 4. Yes routes through ClickRouter code 2 and then reads both boxes. No has no listener, so it
 * closes the dialog without calling callback.
 */
package com.welbetor.gallery.pro.readme

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.gallery.pro.databinding.ReadmeDumpWithBinding
import com.welbetor.genralpart.extensions.setupDialogStuff

/**
 * Asks before deleting, with "skip the recycle bin" where the bin is used and "do not ask again";
 * [callback] gets both answers.
 */
class DumpWithReadme(
    val activity: Activity,
    val message: String,
    val showSkipRecycleBinOption: Boolean,
    val callback: (skipRecycleBin: Boolean, remember: Boolean) -> Unit
) {
    /**
     * The binding is a property, not a local, because the companion's handlers set the message and
     * read the boxes after construction.
     */
    val binding = ReadmeDumpWithBinding.inflate(activity.layoutInflater)

    init {
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.yes, ClickRouter(this, 2))
            .setNegativeButton(com.welbetor.genralpart.R.string.no, null)
        activity.setupDialogStuff(binding.root, builder, callback = ReadmeInvokeRouter(this, 4) as (AlertDialog) -> Unit)
    }

    companion object {
        /** Shown: the question, and the bin option only where the files would go to the bin. */
        @JvmStatic
        fun onDialogCreated(readme: DumpWithReadme, dialog: AlertDialog): Any {
            readme.binding.deleteRememberTitle.text = readme.message
            readme.binding.skipTheRecycleBinCheckbox.visibility = if (readme.showSkipRecycleBinOption) View.VISIBLE else View.GONE
            return Unit
        }

        /** Yes: the deletion goes ahead as the boxes say. */
        @JvmStatic
        fun onDialogClick(readme: DumpWithReadme, dialog: DialogInterface, which: Int) {
            // The dialog is dismissed before callback runs, so the deletion starts with the dialog
            // already closed.
            dialog.dismiss()
            // A hidden bin box counts as unchecked even if it is somehow checked, so skip is true
            // only when the option was shown and ticked.
            val skip = readme.showSkipRecycleBinOption && readme.binding.skipTheRecycleBinCheckbox.isChecked
            readme.callback(skip, readme.binding.deleteRememberCheckbox.isChecked)
        }
    }
}
