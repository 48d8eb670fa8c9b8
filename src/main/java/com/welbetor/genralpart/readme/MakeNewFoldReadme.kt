/*
 * Shows a name dialog for a new folder under path. After the dialog is built, the OK listener is
 * replaced so that a bad name keeps the dialog open with a toast. onCreateFolderClick checks the
 * trimmed name. createFolder then calls activity.createFolder and, only on success, passes the
 * joined path to callback and dismisses. Nothing is reported on Cancel.
 */
package com.welbetor.genralpart.readme

import app.dispatch.CapturingClickDispatcher
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeMakeNewFoldBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.createFolder
import com.welbetor.genralpart.extensions.isAValidFilename
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import java.io.File

/** A new folder in [path]: the user names it, it is created, [callback] gets its path. */
class MakeNewFoldReadme(val activity: OrdinaryEvent, val path: String, val callback: (path: String) -> Unit) {
    init {
        val binding = ReadmeMakeNewFoldBinding.inflate(activity.layoutInflater)
        // The path shown always ends with exactly one slash: both /a/b and /a/b// show /a/b/, and
        // / stays /.
        binding.folderPath.setText("${path.trimEnd('/')}/")
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.create_new_folder) { onDialogCreated(binding, this, it) }
    }

    private fun createFolder(name: String, alertDialog: AlertDialog) {
        // A failed creation leaves the dialog open and callback uncalled.
        activity.createFolder(path, name) { created, _ ->
            if (created) {
                // Joined like the shown path, so / plus new gives /new rather than //new.
                callback("${path.trimEnd('/')}/$name")
                alertDialog.dismiss()
            }
        }
    }

    companion object {
        /** OK: a valid, unused name makes the folder; otherwise the dialog stays and says why. */
        @JvmStatic
        fun onCreateFolderClick(binding: ReadmeMakeNewFoldBinding, readme: MakeNewFoldReadme, alertDialog: AlertDialog, view: View) {
            // Surrounding spaces are dropped before every check, so " docs " is created as docs.
            val name = binding.folderName.text.toString().trim()
            val activity = readme.activity
            // The checks run in order and the first failing one's message is toasted. A name that
            // passes all three returns before the toast.
            val message = when {
                name.isEmpty() -> R.string.empty_name
                !isAValidFilename(name) -> R.string.invalid_name
                // Any existing file or folder of that name inside path counts as taken.
                File(readme.path, name).exists() -> R.string.name_taken
                else -> {
                    readme.createFolder(name, alertDialog)
                    return
                }
            }
            activity.toast(activity.getString(message))
        }

        /** Once shown: the name field has the focus, and OK checks the name before closing. */
        @JvmStatic
        fun onDialogCreated(binding: ReadmeMakeNewFoldBinding, readme: MakeNewFoldReadme, alertDialog: AlertDialog): Any {
            // Focus and the soft keyboard go to the name field.
            binding.folderName.requestFocus()
            (readme.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding.folderName, InputMethodManager.SHOW_IMPLICIT)
            // Set after creation because the builder's null listener would otherwise let any click
            // close the dialog.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(CapturingClickDispatcher(binding, readme, alertDialog, 4))
            return Unit
        }
    }
}
