/*
 * Shows a rename dialog for one path. A file name is split at its last dot into name and extension
 * fields; the extension hint is hidden for folders and for names without a usable dot.
 * onDialogReady focuses and selects the name, opens the keyboard and puts its own listener on OK,
 * so the dialog closes only when onViewClicked decides. A shared BooleanRef stops a second rename
 * from starting while renameFile is still working, and callback gets the new path on success.
 */
package com.welbetor.genralpart.readme

import app.dispatch.ValueDispatcher
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeClickDispatcher
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeEditingItemBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.renameFile
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import java.io.File
import kotlin.jvm.internal.Ref

/** Renames one file or folder: name and extension apart; [callback] gets the new path. */
class EditingItemReadme(val activity: OrdinaryEvent, val path: String, val callback: (newPath: String) -> Unit) {
    init {
        // Shared by the ready hook and the OK handler; true while a rename is in flight.
        val ignoreClicks = Ref.BooleanRef()
        val binding = ReadmeEditingItemBinding.inflate(activity.layoutInflater)
        val file = File(path)
        val dotAt = file.name.lastIndexOf('.')
        // dotAt > 0 keeps leading-dot names whole: photo.jpg splits into photo and jpg, but
        // .nomedia stays in the name field with no extension.
        if (dotAt > 0 && !file.isDirectory) {
            binding.renameItemName.setText(file.name.substring(0, dotAt))
            binding.renameItemExtension.setText(file.name.substring(dotAt + 1))
        } else {
            binding.renameItemName.setText(file.name)
            binding.renameItemExtensionHint.visibility = View.GONE
        }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.rename) { ValueDispatcher(binding, ignoreClicks, this, 12).invoke(it) }
    }

    companion object {
        /** Once shown: the name is selected for typing, and OK renames. */
        @JvmStatic
        fun onDialogReady(binding: ReadmeEditingItemBinding, ignoreClicks: Ref.BooleanRef, readme: EditingItemReadme, alertDialog: AlertDialog): Any {
            binding.renameItemName.requestFocus()
            binding.renameItemName.selectAll()
            (readme.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding.renameItemName, InputMethodManager.SHOW_IMPLICIT)
            // OK's own listener replaces the default dismiss, so an empty name or a failed rename
            // leaves the dialog open.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ReadmeClickDispatcher(ignoreClicks, binding, readme, alertDialog, 3))
            return Unit
        }

        /** OK: the file gets the typed name; while it is being renamed, further taps are ignored. */
        @JvmStatic
        fun onViewClicked(ignoreClicks: Ref.BooleanRef, binding: ReadmeEditingItemBinding, readme: EditingItemReadme, alertDialog: AlertDialog, view: View?) {
            // A tap during a running rename does nothing.
            if (ignoreClicks.element) {
                return
            }
            val activity = readme.activity
            // Both parts are trimmed, so surrounding spaces never reach the file name.
            val name = binding.renameItemName.text.toString().trim()
            val extension = binding.renameItemExtension.text.toString().trim()
            if (name.isEmpty()) {
                activity.toast(activity.getString(R.string.empty_name))
                return
            }
            // Folders and empty extensions use the name alone; otherwise the name photo and the
            // extension png become photo.png.
            val newName = if (extension.isEmpty() || File(readme.path).isDirectory) name else "$name.$extension"
            val newPath = "${File(readme.path).parent}/$newName"
            // The name is unchanged, so there is nothing to rename and the dialog just closes.
            if (newPath == readme.path) {
                alertDialog.dismiss()
                return
            }
            // Set before the asynchronous rename so repeat taps are ignored until its result
            // arrives.
            ignoreClicks.element = true
            // On failure the flag is cleared and the dialog stays open for another try.
            activity.renameFile(readme.path, newPath, false) { success, _ ->
                ignoreClicks.element = false
                if (success) {
                    readme.callback(newPath)
                    alertDialog.dismiss()
                }
            }
        }
    }
}
