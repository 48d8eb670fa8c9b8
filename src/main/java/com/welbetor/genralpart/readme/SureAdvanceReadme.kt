/*
 * Asks one yes/no question and reports the answer as a boolean. Each button dismisses the dialog
 * and then passes its answer. A cancel, from the back key or from an outside touch when
 * cancelOnTouchOutside allows it, passes false through onDialogCancel.
 */
package com.welbetor.genralpart.readme

import app.dispatch.CancelRouter
import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeClarificationBinding
import com.welbetor.genralpart.extensions.setupDialogStuff

/** Asks yes or no; [callback] gets the answer, and cancelling the dialog counts as no. */
class SureAdvanceReadme(
    val activity: Activity,
    message: String = "",
    messageId: Int = R.string.proceed_with_deletion,
    positive: Int = R.string.yes,
    negative: Int = R.string.no,
    cancelOnTouchOutside: Boolean = true,
    val callback: (result: Boolean) -> Unit
) {
    var dialog: AlertDialog? = null

    init {
        val binding = ReadmeClarificationBinding.inflate(activity.layoutInflater)
        // An empty message falls back to the string of messageId.
        binding.message.text = message.ifEmpty { activity.getString(messageId) }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(positive) { d, _ -> answer(d, true) }
            .setNegativeButton(negative) { d, _ -> answer(d, false) }
            .setOnCancelListener(CancelRouter(this, 5))
        activity.setupDialogStuff(binding.root, builder, cancelOnTouchOutside = cancelOnTouchOutside, callback = ReadmeInvokeRouter(this, 22) as (AlertDialog) -> Unit)
    }

    private fun answer(dialog: DialogInterface, result: Boolean) {
        // dismiss does not fire the cancel listener, so a button answer is not followed by a false
        // from onDialogCancel.
        dialog.dismiss()
        callback(result)
    }

    companion object {
        @JvmStatic
        fun onDialogCreated(readme: SureAdvanceReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            return Unit
        }

        @JvmStatic
        fun onDialogCancel(readme: SureAdvanceReadme, dialog: DialogInterface) {
            readme.callback(false)
        }
    }
}
