/*
 * Builds a message dialog with OK and Cancel, each with its own AllFolderClickRouter, passes the
 * built dialog to ReadmeInvokeRouter and then shows it. The companion handlers dismiss the dialog
 * and report the choice through callback: true after the all-files settings screen opens, false on
 * Cancel.
 */
package com.welbetor.gallery.pro.readme

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.AllFolderClickRouter
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.genralpart.extensions.openAllFilesSettings

/**
 * Hidden folders are found on the storage itself, which needs access to all files: the user can
 * grant it, or go on without; [callback] learns which.
 */
class AllFolderAccessReadme(val activity: Activity, messageId: Int, val callback: (Boolean) -> Unit) {
    /**
     * Stays null until onDialogCreated stores the built dialog.
     */
    var dialog: AlertDialog? = null

    init {
        val alertDialog = AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, AllFolderClickRouter(this, 0))
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, AllFolderClickRouter(this, 1))
            .create()
        // This runs before show, so whatever it sets on the dialog is in place when the dialog
        // appears.
        ReadmeInvokeRouter(this, 0).invoke(alertDialog)
        alertDialog.show()
    }

    companion object {
        /** The system screen that grants access to all files opens. */
        @JvmStatic
        fun onPositiveButtonClick(readme: AllFolderAccessReadme, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            readme.activity.openAllFilesSettings()
            // true means the settings screen was opened, not that access was granted; the callback
            // runs before the user has done anything there.
            readme.callback(true)
        }

        @JvmStatic
        fun onNegativeButtonClick(readme: AllFolderAccessReadme, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            readme.callback(false)
        }

        @JvmStatic
        fun onDialogCreated(readme: AllFolderAccessReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            return Unit
        }
    }
}
