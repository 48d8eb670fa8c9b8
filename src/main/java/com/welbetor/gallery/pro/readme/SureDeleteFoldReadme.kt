/*
 * Shows a delete confirmation with a message and a separate warning line, both supplied by the
 * caller. Delete closes the dialog and then runs the callback, while Cancel only closes it. The
 * built dialog is kept in a field once setupDialogStuff hands it over.
 */
package com.welbetor.gallery.pro.readme

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.gallery.pro.databinding.ReadmeSureDeleteFoldBinding
import com.welbetor.genralpart.extensions.setupDialogStuff

/** Asks before a folder is deleted, warning that its files go with it; [callback] runs on yes. */
class SureDeleteFoldReadme(val activity: Activity, message: String, warning: String, val callback: () -> Unit) {
    /**
     * Null until setupDialogStuff has built the dialog.
     */
    var dialog: AlertDialog? = null

    init {
        val binding = ReadmeSureDeleteFoldBinding.inflate(activity.layoutInflater)
        binding.message.text = message
        binding.messageWarning.text = warning
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.delete, ClickRouter(this, 10))
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, callback = ReadmeInvokeRouter(this, 6) as (AlertDialog) -> Unit)
    }

    companion object {
        @JvmStatic
        fun onDialogClick(readme: SureDeleteFoldReadme, dialog: DialogInterface, which: Int) {
            // The dialog is dismissed before the callback, so whatever the callback does happens
            // with the dialog already closed.
            dialog.dismiss()
            readme.callback()
        }

        @JvmStatic
        fun onDialogCreated(readme: SureDeleteFoldReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            return Unit
        }
    }
}
