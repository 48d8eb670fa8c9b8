package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeMakeNewFoldBinding
import com.welbetor.genralpart.extensions.createDirectorySync
import com.welbetor.genralpart.extensions.ensureBackgroundThread
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.isAValidFilename
import com.welbetor.genralpart.extensions.setupDialogStuff
import java.io.File

/** A new folder in [path]: the user names it, it is created, [callback] gets its path. */
class MakeNewFoldReadme(val activity: Activity, val path: String, val callback: (path: String) -> Unit) {
    init {
        val binding = ReadmeMakeNewFoldBinding.inflate(activity.layoutInflater)
        binding.folderPath.setText("${path.trimEnd('/')}/")
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.create_new_folder) { onDialogCreated(binding, this, it) }
    }

    private fun createFolder(newPath: String, alertDialog: AlertDialog) {
        activity.handleWriteAccess(newPath) { granted ->
            if (!granted) {
                return@handleWriteAccess
            }
            ensureBackgroundThread {
                val created = activity.createDirectorySync(newPath)
                activity.runOnUiThread {
                    if (created) {
                        callback(newPath.trimEnd('/'))
                        alertDialog.dismiss()
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.could_not_create_folder, newPath), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    companion object {
        /** OK: a valid, unused name makes the folder; otherwise the dialog stays and says why. */
        @JvmStatic
        fun onCreateFolderClick(binding: ReadmeMakeNewFoldBinding, readme: MakeNewFoldReadme, alertDialog: AlertDialog, view: View) {
            val name = binding.folderName.text.toString().trim()
            val activity = readme.activity
            val message = when {
                name.isEmpty() -> R.string.empty_name
                !isAValidFilename(name) -> R.string.invalid_name
                File(readme.path, name).exists() -> R.string.name_taken
                else -> {
                    readme.createFolder("${readme.path.trimEnd('/')}/$name", alertDialog)
                    return
                }
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /** Once shown: the name field has the focus, and OK checks the name before closing. */
        @JvmStatic
        fun onDialogCreated(binding: ReadmeMakeNewFoldBinding, readme: MakeNewFoldReadme, alertDialog: AlertDialog): Any {
            binding.folderName.requestFocus()
            (readme.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding.folderName, InputMethodManager.SHOW_IMPLICIT)
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { onCreateFolderClick(binding, readme, alertDialog, it) }
            return Unit
        }
    }
}
