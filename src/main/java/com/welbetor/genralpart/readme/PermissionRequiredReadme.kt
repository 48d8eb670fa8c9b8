/*
 * Shows a permission explanation with the given text. Grant calls positiveActionCallback, and
 * Cancel calls negativeActionCallback when one was given. onDialogCreated stores the built dialog,
 * so dialog is null until then.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeClarificationBinding
import com.welbetor.genralpart.extensions.setupDialogStuff

/** Says why a permission is needed; "grant" runs [positiveActionCallback] (usually: open the settings). */
class PermissionRequiredReadme(
    val activity: Activity,
    textId: Int,
    val positiveActionCallback: () -> Unit,
    val negativeActionCallback: (() -> Unit)? = null
) {
    var dialog: AlertDialog? = null

    init {
        val binding = ReadmeClarificationBinding.inflate(activity.layoutInflater)
        binding.message.text = activity.getString(textId)
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.grant_permission) { _, _ -> positiveActionCallback() }
            .setNegativeButton(R.string.cancel) { _, _ -> negativeActionCallback?.invoke() }
        activity.setupDialogStuff(binding.root, builder, R.string.permission_required, callback = ReadmeInvokeRouter(this, 18) as (AlertDialog) -> Unit)
    }

    companion object {
        @JvmStatic
        fun onDialogCreated(readme: PermissionRequiredReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            return Unit
        }
    }
}
