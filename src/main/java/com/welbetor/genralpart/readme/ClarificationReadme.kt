/*
 * Builds and shows a yes/no confirmation dialog as soon as the object is constructed. The message
 * comes from the text argument or, when that is empty, from a string resource. The positive
 * button's listener is a router object built from this instance. In the companion, onDialogClick
 * dismisses the dialog and then runs callback, and onDialogCreated keeps the created AlertDialog
 * in dialog.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeClarificationBinding
import com.welbetor.genralpart.extensions.setupDialogStuff

/** Asks the user to confirm; [callback] runs only on yes. */
class ClarificationReadme(
    val activity: Activity,
    message: String = "",
    messageId: Int = R.string.proceed_with_deletion,
    positive: Int = R.string.yes,
    negative: Int = R.string.no,
    cancelOnTouchOutside: Boolean = true,
    dialogTitle: String = "",
    val callback: () -> Unit
) {
    /**
     * Null until onDialogCreated stores the dialog built by setupDialogStuff.
     */
    var dialog: AlertDialog? = null

    init {
        val binding = ReadmeClarificationBinding.inflate(activity.layoutInflater)
        // An empty message falls back to messageId, so calling with only activity and callback
        // shows the proceed_with_deletion string.
        binding.message.text = message.ifEmpty { activity.getString(messageId) }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(positive, ClickRouter(this, 12))
        // A negative of 0 means no resource, so the dialog then has only the positive button; the
        // null listener lets the negative button simply close it.
        if (negative != 0) {
            builder.setNegativeButton(negative, null)
        }
        activity.setupDialogStuff(binding.root, builder, titleText = dialogTitle, cancelOnTouchOutside = cancelOnTouchOutside, callback = ReadmeInvokeRouter(this, 14) as (AlertDialog) -> Unit)
    }

    companion object {
        @JvmStatic
        fun onDialogClick(readme: ClarificationReadme, dialog: DialogInterface, which: Int) {
            // The dialog is gone before callback starts its work.
            dialog.dismiss()
            readme.callback()
        }

        @JvmStatic
        fun onDialogCreated(readme: ClarificationReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            return Unit
        }
    }
}
