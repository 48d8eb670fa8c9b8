/*
 * Shows a dialog of date-format radios, each labelled with one fixed sample moment rendered in its
 * own format, plus a 24-hour switch, both preset from the base config. The formats map pairs each
 * radio view with its format string and is used both ways. Init reads it to label and check the
 * radios, and onDialogClick looks up the checked radio's id in it to write the format back.
 * callback runs only after both settings are saved.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.DialogInterface
import android.text.format.DateFormat
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeSetDateTimeBinding
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.helpers.DATE_FORMAT_EIGHT
import com.welbetor.genralpart.helpers.DATE_FORMAT_FIVE
import com.welbetor.genralpart.helpers.DATE_FORMAT_FOUR
import com.welbetor.genralpart.helpers.DATE_FORMAT_ONE
import com.welbetor.genralpart.helpers.DATE_FORMAT_SEVEN
import com.welbetor.genralpart.helpers.DATE_FORMAT_SIX
import com.welbetor.genralpart.helpers.DATE_FORMAT_THREE
import com.welbetor.genralpart.helpers.DATE_FORMAT_TWO
import com.welbetor.genralpart.helpers.dateFormat
import com.welbetor.genralpart.helpers.use24HourFormat
import java.util.Calendar

/** Picks how dates show (eight formats, each shown on a sample day) and whether times use 24 hours. */
class SetDateTimeReadme(val activity: Activity, val callback: () -> Unit) {
    val binding = ReadmeSetDateTimeBinding.inflate(activity.layoutInflater)
    /**
     * Declared after binding because property initializers run in order; the linked map keeps the
     * radios in the order they are listed.
     */
    private val formats = linkedMapOf(
        binding.changeDateTimeDialogRadioOne to DATE_FORMAT_ONE,
        binding.changeDateTimeDialogRadioTwo to DATE_FORMAT_TWO,
        binding.changeDateTimeDialogRadioThree to DATE_FORMAT_THREE,
        binding.changeDateTimeDialogRadioFour to DATE_FORMAT_FOUR,
        binding.changeDateTimeDialogRadioFive to DATE_FORMAT_FIVE,
        binding.changeDateTimeDialogRadioSix to DATE_FORMAT_SIX,
        binding.changeDateTimeDialogRadioSeven to DATE_FORMAT_SEVEN,
        binding.changeDateTimeDialogRadioEight to DATE_FORMAT_EIGHT
    )

    init {
        // Day 13 cannot be read as a month number, so formats that differ only in day and month
        // order render visibly differently.
        val sample = Calendar.getInstance().apply { set(2021, Calendar.FEBRUARY, 13, 13, 55) }
        val config = activity.getBaseConfig()
        formats.forEach { (radio, format) ->
            radio.text = DateFormat.format(format, sample)
            // If the saved format matches none of the eight, no radio starts checked.
            radio.isChecked = format == config.dateFormat
        }
        binding.changeDateTimeDialog24Hour.isChecked = config.use24HourFormat
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, ClickRouter(this, 17))
            .setNegativeButton(R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder)
    }

    companion object {
        /** OK keeps the checked format and the 24-hour choice. */
        @JvmStatic
        fun onDialogClick(readme: SetDateTimeReadme, dialog: DialogInterface, which: Int) {
            val config = readme.activity.getBaseConfig()
            val checked = readme.binding.changeDateTimeDialogRadioGroup.checkedRadioButtonId
            // With no radio checked the id is -1, no entry matches, and the saved date format
            // stays as it was; the 24-hour choice is saved either way.
            readme.formats.entries.firstOrNull { it.key.id == checked }?.let { config.dateFormat = it.value }
            config.use24HourFormat = readme.binding.changeDateTimeDialog24Hour.isChecked
            readme.callback()
        }
    }
}
