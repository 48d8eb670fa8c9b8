/*
 * Shows a confirm dialog as soon as it is constructed and reports a single yes or no to callback.
 * Unlock hands over to integrityReadme with the stored hash and type and passes on its success.
 * Cancel, or cancelling the dialog, reports false.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import com.welbetor.genralpart.R

/**
 * Asks before a protected folder opens (or a protected action runs): Unlock confirms the
 * protection, [requiredHash] of type [protectionType]. [callback] learns whether it may go on.
 */
class FoldSecureReadme(
    val activity: Activity,
    private val requiredHash: String,
    private val protectionType: Int,
    val callback: (success: Boolean) -> Unit
) {
    /**
     * Shown immediately; the dialog property holds the already visible dialog.
     */
    val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(R.string.protected_item_title)
        .setMessage(R.string.protected_item_message)
        .setPositiveButton(R.string.unlock, ClickRouter(this, 15))
        .setNegativeButton(R.string.cancel, ClickRouter(this, 15))
        .setOnCancelListener { callback(false) }
        .show()

    companion object {
        @JvmStatic
        fun onDialogClick(readme: FoldSecureReadme, dialog: DialogInterface, which: Int) {
            // The negative button dismisses rather than cancels the dialog, so the cancel listener
            // doesn't report false a second time.
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Only integrityReadme's success flag is passed on; its other two values are
                // ignored.
                integrityReadme(readme.activity, readme.requiredHash, readme.protectionType) { _, _, success ->
                    readme.callback(success)
                }
            } else {
                readme.callback(false)
            }
        }
    }
}
