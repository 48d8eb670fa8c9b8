/*
 * Shows the settings export dialog. The chosen folder is kept in a Ref.ObjectRef shared by the
 * folder-field click, the picker's answer and the OK handler, so a folder picked later is the one
 * OK uses. OK is wired after the dialog exists. It validates the trimmed name, appends .txt and
 * joins it to the folder. If that file exists, a ClarificationReadme asks before callback runs and
 * the dialog is dismissed. Cancel reports nothing.
 */
package com.welbetor.genralpart.readme

import app.dispatch.CapturingClickDispatcher
import app.dispatch.ValueDispatcher
import app.dispatch.ReadmeResultDispatcher
import app.dispatch.DeferredCallDispatcher
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeManageSetupBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Asks where the settings are exported: a folder (tap it to pick another) and a file name, saved
 * as a .txt file. [callback] gets the file's full path and its name; a file that exists already
 * is only overwritten after a yes.
 */
class ManageSetupReadme(
    val activity: OrdinaryEvent,
    defaultFilename: String,
    hidePath: Boolean,
    folder: String,
    callback: (path: String, filename: String) -> Unit
) {
    val binding = ReadmeManageSetupBinding.inflate(activity.layoutInflater)

    init {
        // A mutable box, so later handlers read and write one shared folder value.
        val folderRef = Ref.ObjectRef<String>().apply { element = folder }
        // A given .txt suffix is dropped because OK always adds it back; for example, settings.txt
        // shows as settings.
        binding.exportSettingsFilename.setText(defaultFilename.removeSuffix(".txt"))
        if (hidePath) {
            // With the path hidden, the folder argument is still where the file goes.
            binding.exportSettingsPathHint.visibility = View.GONE
        } else {
            binding.exportSettingsPath.setText(folder)
            // the path field opens the folder picker instead of the keyboard
            binding.exportSettingsPath.isFocusable = false
            binding.exportSettingsPath.setOnClickListener(CapturingClickDispatcher(this, folderRef, binding, 5))
        }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        val ready = ReadmeResultDispatcher(binding, this, folderRef, callback, 7)
        activity.setupDialogStuff(binding.root, builder, R.string.export_settings) { ready.invoke(it) }
    }

    companion object {
        /** The folder field: the folder picker opens on the current folder. */
        @JvmStatic
        fun onSetupClick(readme: ManageSetupReadme, folder: Ref.ObjectRef<String>, binding: ReadmeManageSetupBinding, view: View) {
            @Suppress("UNCHECKED_CAST")
            FilePinReadme(readme.activity, folder.element, false, showFAB = true, callback = ValueDispatcher(binding, readme, folder, 15) as (String) -> Unit)
        }

        /** A folder was picked: it is shown and used. */
        @JvmStatic
        fun onSetupValuePicked(binding: ReadmeManageSetupBinding, readme: ManageSetupReadme, folder: Ref.ObjectRef<String>, path: String): Any {
            // The box and the field are updated together, so what is shown is what OK writes to.
            folder.element = path
            binding.exportSettingsPath.setText(path)
            return Unit
        }

        /** OK checks the name, then asks before overwriting, then hands the path on. */
        @JvmStatic
        fun onDialogReady(
            binding: ReadmeManageSetupBinding,
            readme: ManageSetupReadme,
            folder: Ref.ObjectRef<String>,
            callback: (String, String) -> Unit,
            dialog: AlertDialog
        ): Any {
            // Replaces the OK click so that an invalid name keeps the dialog open.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                val activity = readme.activity
                val filename = Ref.ObjectRef<String>().apply { element = binding.exportSettingsFilename.text.toString().trim() }
                when {
                    // Only an empty name, a slash or a NUL character is refused; all other
                    // characters pass.
                    filename.element.isEmpty() -> activity.toast(activity.getString(R.string.filename_cannot_be_empty))
                    filename.element.contains('/') || filename.element.contains('\u0000') ->
                        activity.toast(activity.getString(R.string.filename_invalid_characters))
                    else -> {
                        // The suffix is added after the checks. For example, backup in folder /a/
                        // gives /a/backup.txt.
                        filename.element += ".txt"
                        // trimEnd keeps a trailing slash on the folder from doubling.
                        val newPath = "${folder.element.trimEnd('/')}/${filename.element}"
                        if (File(newPath).exists()) {
                            val question = activity.getString(R.string.file_already_exists_overwrite, filename.element)
                            // Without a yes nothing happens, and the export dialog stays open.
                            ClarificationReadme(activity, question) { DeferredCallDispatcher(callback, filename, newPath, dialog, 4).invoke() }
                        } else {
                            DeferredCallDispatcher(callback, filename, newPath, dialog, 4).invoke()
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun onSetupConfirmed(callback: (String, String) -> Unit, newPath: String, filename: Ref.ObjectRef<String>, dialog: AlertDialog): Any {
            // The callback runs before the dialog closes, and the filename already carries .txt.
            callback(newPath, filename.element)
            dialog.dismiss()
            return Unit
        }
    }
}
