/*
 * Builds a single-choice dialog with one radio per item. Each radio uses its item's list index as
 * its view id, and the dialog is handed to setupDialogStuff. Without an OK button, a tap reports
 * that item's value and closes the dialog. With one, onDialogClick treats the checked radio's id
 * as an index into items. Cancelling reports only through cancelCallback, never through callback.
 */
package com.welbetor.genralpart.readme

import app.dispatch.CancelRouter
import android.app.Activity
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.RadioButtonBinding
import com.welbetor.genralpart.databinding.ReadmeRadioTeamBinding
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.poser.StripItem

/**
 * One choice out of [items], as radio buttons. Without an OK button a tap chooses at once;
 * [callback] gets the chosen item's value.
 */
class RadioTeamReadme(
    val activity: Activity,
    val items: ArrayList<StripItem>,
    val checkedItemId: Int = -1,
    titleId: Int = 0,
    val showOKButton: Boolean = false,
    val cancelCallback: (() -> Unit)? = null,
    val callback: (newValue: Any) -> Unit
) {
    /**
     * Null until onDialogCreated stores it, so itemSelected dismisses through a safe call.
     */
    var dialog: AlertDialog? = null
    val binding = ReadmeRadioTeamBinding.inflate(activity.layoutInflater)
    /**
     * Set as the last step of init, so itemSelected ignores any click that arrives before the
     * dialog is fully built.
     */
    private var wasInit = false

    init {
        items.forEachIndexed { index, item ->
            val radio = RadioButtonBinding.inflate(activity.layoutInflater, binding.dialogRadioGroup, false).root
            radio.text = item.title
            radio.isChecked = item.id == checkedItemId
            // The index, not item.id, becomes the view id, so checkedRadioButtonId can be used
            // directly as an index into items; -1, for nothing checked, falls outside the list.
            radio.id = index
            radio.setOnClickListener { itemSelected(index) }
            binding.dialogRadioGroup.addView(radio, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val builder = AlertDialog.Builder(activity).setOnCancelListener(CancelRouter(this, 4))
        if (showOKButton) {
            builder.setPositiveButton(R.string.ok, ClickRouter(this, 16))
        }
        activity.setupDialogStuff(binding.root, builder, titleId, callback = ReadmeInvokeRouter(this, 20) as (AlertDialog) -> Unit)
        wasInit = true
    }

    private fun itemSelected(index: Int) {
        if (wasInit && !showOKButton) {
            callback(items[index].value)
            dialog?.dismiss()
        }
    }

    companion object {
        /** OK: the checked item is the choice. */
        @JvmStatic
        fun onDialogClick(readme: RadioTeamReadme, dialog: DialogInterface, which: Int) {
            val index = readme.binding.dialogRadioGroup.checkedRadioButtonId
            // With no radio checked the id is -1, which skips the callback but still closes the
            // dialog.
            if (index in readme.items.indices) {
                readme.callback(readme.items[index].value)
            }
            dialog.dismiss()
        }

        /** Once shown, the list scrolls to the checked item. */
        @JvmStatic
        fun onDialogCreated(readme: RadioTeamReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            val checked = readme.items.indexOfFirst { it.id == readme.checkedItemId }
            if (checked != -1) {
                readme.binding.dialogRadioHolder.post {
                    // Posted so that heights are measured first. The scroll puts the checked row's
                    // bottom at the holder's bottom edge: a row ending at 900 px in a 400 px
                    // holder scrolls to 500.
                    readme.binding.dialogRadioHolder.scrollTo(0, readme.binding.dialogRadioGroup.getChildAt(checked).bottom - readme.binding.dialogRadioHolder.height)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onDialogCancel(readme: RadioTeamReadme, dialog: DialogInterface) {
            readme.cancelCallback?.invoke()
        }
    }
}
