/*
 * Edits a duration as a number plus a unit radio, converting to and from a count of seconds. Init
 * splits selectedSeconds into the largest unit that divides it exactly, then fills the field and
 * the radio through setValue. onDialogClick multiplies the typed number by the checked unit's
 * length in seconds. Once the dialog exists, onDialogCreated focuses the number field and asks for
 * the keyboard.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeStatiscPinBinding
import com.welbetor.genralpart.extensions.setupDialogStuff

/** A custom interval: a number and its unit (seconds, minutes, hours, days); [callback] gets it in seconds. */
class StatiscPinReadme(
    val activity: Activity,
    val selectedSeconds: Int = 0,
    val showSeconds: Boolean = false,
    val callback: (seconds: Int) -> Unit
) {
    var dialog: AlertDialog? = null
    val binding = ReadmeStatiscPinBinding.inflate(activity.layoutInflater)

    init {
        binding.dialogRadioSeconds.visibility = if (showSeconds) View.VISIBLE else View.GONE
        // The largest exact unit wins: 7200 is not a whole number of days but is 2 hours, so Hours
        // is checked and 2 is shown. Zero checks Minutes and leaves the field empty.
        when {
            selectedSeconds == 0 -> binding.dialogRadioMinutes.isChecked = true
            selectedSeconds % DAY_SECONDS == 0 -> setValue(binding.dialogRadioDays.id, selectedSeconds / DAY_SECONDS)
            selectedSeconds % HOUR_SECONDS == 0 -> setValue(binding.dialogRadioHours.id, selectedSeconds / HOUR_SECONDS)
            // When seconds are hidden, every remainder lands here and integer division drops it,
            // so 90 shows as 1 minute. As a result the seconds radio is only ever checked while it
            // is visible.
            selectedSeconds % MINUTE_SECONDS == 0 || !showSeconds -> setValue(binding.dialogRadioMinutes.id, selectedSeconds / MINUTE_SECONDS)
            else -> setValue(binding.dialogRadioSeconds.id, selectedSeconds)
        }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, ClickRouter(this, 18))
            .setNegativeButton(R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, callback = ReadmeInvokeRouter(this, 21) as (AlertDialog) -> Unit)
    }

    private fun setValue(radioId: Int, value: Int) {
        binding.dialogRadioView.check(radioId)
        binding.dialogCustomIntervalValue.setText(value.toString())
    }

    companion object {
        private const val MINUTE_SECONDS = 60
        private const val HOUR_SECONDS = 60 * MINUTE_SECONDS
        private const val DAY_SECONDS = 24 * HOUR_SECONDS

        /** OK: the number times its unit, in seconds. */
        @JvmStatic
        fun onDialogClick(readme: StatiscPinReadme, dialog: DialogInterface, which: Int) {
            // Blank or non-numeric text counts as 0.
            val value = readme.binding.dialogCustomIntervalValue.text.toString().trim().toIntOrNull() ?: 0
            // Any other id, including none checked, counts as minutes; for example, 3 with Hours
            // checked gives 3 × 3600 = 10800.
            val multiplier = when (readme.binding.dialogRadioView.checkedRadioButtonId) {
                readme.binding.dialogRadioSeconds.id -> 1
                readme.binding.dialogRadioHours.id -> HOUR_SECONDS
                readme.binding.dialogRadioDays.id -> DAY_SECONDS
                else -> MINUTE_SECONDS
            }
            readme.callback(value * multiplier)
            dialog.dismiss()
        }

        /** Once shown, the number field takes the focus and the keyboard opens. */
        @JvmStatic
        fun onDialogCreated(readme: StatiscPinReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            val field = readme.binding.dialogCustomIntervalValue
            field.requestFocus()
            (readme.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
            return Unit
        }
    }
}
