/*
 * The notice is built and shown in init. Each listener is a router object built with this instance
 * and a number. The Download button gets its listener only after show(), and the dialog itself is
 * then handed to ReadmeInvokeRouter.
 */
package com.welbetor.genralpart.readme

import app.dispatch.ClickDispatcher
import app.dispatch.CancelRouter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeAppSideLoadBinding
import com.welbetor.genralpart.extensions.storeUrl

/**
 * Tells the user that the app was not installed from a store. Download opens the store page;
 * either answer ends in callback, which closes the caller.
 */
class AppSideLoadReadme(val activity: Activity, val callback: () -> Unit) {
    /**
     * The dialog is assigned once in init, and the companion functions use it.
     */
    val dialog: AlertDialog

    init {
        val binding = ReadmeAppSideLoadBinding.inflate(activity.layoutInflater)
        // The Download button is built with a null listener so that a listener can be set on the
        // button itself after show().
        dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setPositiveButton(R.string.download, null)
            .setNegativeButton(R.string.cancel, ClickRouter(this, 11))
            .setOnCancelListener(CancelRouter(this, 1))
            .show()
        // getButton returns the button only once the dialog is shown, so this must come after
        // show(). A listener set on the button replaces the dialog's automatic dismiss.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickDispatcher(this, 6))
        // The dialog is already showing when this runs.
        ReadmeInvokeRouter(this, 13).invoke(dialog)
    }

    companion object {
        /** Download: the dialog closes and the store page opens. */
        @JvmStatic
        fun onViewClicked(readme: AppSideLoadReadme, view: View?) {
            // The dialog closes before the store opens.
            readme.dialog.dismiss()
            // storeUrl removes a ".debug" suffix from the package name, so debug builds open the
            // released app's page.
            readme.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(readme.activity.storeUrl)))
            readme.callback()
        }

        @JvmStatic
        fun onDialogCancel(readme: AppSideLoadReadme, dialog: DialogInterface) {
            // Cancelling also reaches the callback, so the caller closes however the notice ends.
            readme.callback()
        }

        /** Cancel: the caller goes on without the store. */
        @JvmStatic
        fun onDialogClick(readme: AppSideLoadReadme, dialog: DialogInterface, which: Int) {
            // which and dialog are not used; the callback runs the same way whatever they are.
            readme.callback()
        }

        /** The notice stays up until it is answered. */
        @JvmStatic
        fun onDialogCreated(readme: AppSideLoadReadme, alertDialog: AlertDialog): Any {
            // Only touches outside the dialog are ignored. The Back key can still cancel it.
            alertDialog.setCanceledOnTouchOutside(false)
            return Unit
        }
    }
}
