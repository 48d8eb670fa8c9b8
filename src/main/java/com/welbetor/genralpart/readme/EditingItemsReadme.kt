/*
 * Shows a dialog that adds one piece of text to every given name, either before it or after it. On
 * OK, each existing path is renamed through renameFile. onDialogReady replaces OK's listener so
 * that invalid input keeps the dialog open, and a shared BooleanRef blocks repeat taps. Renames
 * finish asynchronously, so a countdown of pending renames decides when to clear the flag, run
 * callback and close.
 */
package com.welbetor.genralpart.readme

import app.dispatch.ValueDispatcher
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeClickDispatcher
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeEditingItemsBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.isAValidFilename
import com.welbetor.genralpart.extensions.renameFile
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import java.io.File
import kotlin.jvm.internal.Ref

/** Renames several files at once by adding the same text after (or before) each name; [callback] runs when done. */
class EditingItemsReadme(val activity: OrdinaryEvent, val paths: ArrayList<String>, val callback: () -> Unit) {
    init {
        val ignoreClicks = Ref.BooleanRef()
        val binding = ReadmeEditingItemsBinding.inflate(activity.layoutInflater)
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.rename) { ValueDispatcher(binding, ignoreClicks, this, 13).invoke(it) }
    }

    companion object {
        @JvmStatic
        fun onDialogReady(binding: ReadmeEditingItemsBinding, ignoreClicks: Ref.BooleanRef, readme: EditingItemsReadme, alertDialog: AlertDialog): Any {
            // The text field takes focus so the user can type straight away.
            binding.renameItemsValue.requestFocus()
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ReadmeClickDispatcher(ignoreClicks, binding, readme, alertDialog, 4))
            return Unit
        }

        /** OK: each file gets the text added; when all are through, the dialog closes. */
        @JvmStatic
        fun onViewClicked(ignoreClicks: Ref.BooleanRef, binding: ReadmeEditingItemsBinding, readme: EditingItemsReadme, alertDialog: AlertDialog, view: View?) {
            if (ignoreClicks.element) {
                return
            }
            val activity = readme.activity
            val valueToAdd = binding.renameItemsValue.text.toString()
            // Any state other than the prepend button being checked, including nothing checked
            // (-1), counts as append.
            val append = binding.renameItemsRadioGroup.checkedRadioButtonId != binding.renameItemsRadioPrepend.id
            // Empty text would change nothing, so the dialog just closes.
            if (valueToAdd.isEmpty()) {
                alertDialog.dismiss()
                return
            }
            if (!isAValidFilename(valueToAdd)) {
                activity.toast(activity.getString(R.string.invalid_name))
                return
            }
            // Missing paths are skipped and not counted, so pending matches the number of renames
            // actually started.
            val existing = readme.paths.filter { File(it).exists() }
            var pending = existing.size
            // With every path gone, no rename result would bring pending to 0, so the dialog
            // closes now.
            if (pending == 0) {
                alertDialog.dismiss()
                return
            }
            ignoreClicks.element = true
            existing.forEach { path ->
                val file = File(path)
                val dotAt = file.name.lastIndexOf('.')
                // With the text _old, prepend turns a.jpg into _olda.jpg. Append gives a_old.jpg
                // for a file with a dot past position 0, and folder_old or .nomedia_old otherwise.
                val newName = when {
                    !append -> valueToAdd + file.name
                    dotAt > 0 && !file.isDirectory -> file.name.substring(0, dotAt) + valueToAdd + file.name.substring(dotAt)
                    else -> file.name + valueToAdd
                }
                // The result is ignored: every outcome, success or failure, counts down, so a
                // failed rename still lets callback run and the dialog close.
                activity.renameFile(path, "${file.parent}/$newName", true) { _, _ ->
                    pending--
                    if (pending == 0) {
                        ignoreClicks.element = false
                        readme.callback()
                        alertDialog.dismiss()
                    }
                }
            }
        }
    }
}
