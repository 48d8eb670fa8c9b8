/*
 * Builds and shows an AlertDialog with the all_files title and the inflated explanation layout. OK
 * is handed to ClickRouter; Cancel has no listener, so it only closes the dialog. The companion
 * functions dismiss and open the settings screen, and once setupDialogStuff has created the dialog
 * they block closing by a touch outside it.
 */
package com.welbetor.gallery.pro.readme

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import com.welbetor.gallery.pro.databinding.ReadmeAccessAllBinding
import com.welbetor.genralpart.extensions.openAllFilesSettings
import com.welbetor.genralpart.extensions.setupDialogStuff

/** Explains why the gallery needs access to all files; OK opens the system screen that grants it. */
class AccessAllReadme(val activity: Activity) {
    init {
        val binding = ReadmeAccessAllBinding.inflate(activity.layoutInflater)
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, ClickRouter(this, 0))
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, com.welbetor.gallery.pro.R.string.all_files) { onDialogCreated(it) }
    }

    companion object {
        @JvmStatic
        fun onDialogClick(readme: AccessAllReadme, dialog: DialogInterface, which: Int) {
            // The dialog is dismissed before the settings screen opens, so it is not still showing
            // when the user comes back.
            dialog.dismiss()
            readme.activity.openAllFilesSettings()
        }

        /** The prompt is answered with a button, not by tapping beside it. */
        @JvmStatic
        fun onDialogCreated(dialog: AlertDialog): Any {
            dialog.setCanceledOnTouchOutside(false)
            return Unit
        }
    }
}
