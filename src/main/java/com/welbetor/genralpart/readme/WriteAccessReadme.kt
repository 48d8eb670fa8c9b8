/*
 * Shows one of two illustrated explanation layouts, picked by mode, and runs callback when the
 * user presses OK. The dialog cannot be closed by touching outside it. Cancel has no listener, so
 * leaving through Cancel never runs callback.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeWriteAccessBinding
import com.welbetor.genralpart.databinding.ReadmeWriteAccessOtgBinding
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.helpers.WRITE_ACCESS_OTG

/**
 * Explains, with pictures, how to grant the app write access to an SD card or a USB drive on the
 * system page that follows; OK runs [callback], which opens that page.
 */
class WriteAccessReadme(val activity: Activity, val mode: Int, val callback: () -> Unit) {
    var dialog: AlertDialog? = null

    init {
        // Only WRITE_ACCESS_OTG selects the OTG layout; every other mode value gets the other
        // layout.
        val view = if (mode == WRITE_ACCESS_OTG) {
            ReadmeWriteAccessOtgBinding.inflate(activity.layoutInflater).root
        } else {
            ReadmeWriteAccessBinding.inflate(activity.layoutInflater).root
        }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, ClickRouter(this, 19))
            .setNegativeButton(R.string.cancel, null)
        activity.setupDialogStuff(view, builder, R.string.confirm_storage_access_title, cancelOnTouchOutside = false, callback = ReadmeInvokeRouter(this, 23) as (AlertDialog) -> Unit)
    }

    companion object {
        @JvmStatic
        fun onDialogClick(readme: WriteAccessReadme, dialog: DialogInterface, which: Int) {
            // The dialog is dismissed before callback runs, so whatever callback opens starts with
            // this dialog already closing.
            dialog.dismiss()
            readme.callback()
        }

        @JvmStatic
        fun onDialogCreated(readme: WriteAccessReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            return Unit
        }
    }
}
