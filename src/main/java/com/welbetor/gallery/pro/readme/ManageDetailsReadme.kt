/*
 * Edits which extended details are enabled. These are stored in config as an int bit mask, with
 * one checkbox per EXT_ flag. The boxes start from the stored mask. OK ORs the checked flags
 * together, saves the result and passes it to callback, which gives the caller the new mask
 * without reading config again.
 */
package com.welbetor.gallery.pro.readme

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeManageDetailsBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.EXT_CAMERA_MODEL
import com.welbetor.gallery.pro.helpers.EXT_DATE_TAKEN
import com.welbetor.gallery.pro.helpers.EXT_EXIF_PROPERTIES
import com.welbetor.gallery.pro.helpers.EXT_GPS
import com.welbetor.gallery.pro.helpers.EXT_LAST_MODIFIED
import com.welbetor.gallery.pro.helpers.EXT_NAME
import com.welbetor.gallery.pro.helpers.EXT_PATH
import com.welbetor.gallery.pro.helpers.EXT_RESOLUTION
import com.welbetor.gallery.pro.helpers.EXT_SIZE
import com.welbetor.genralpart.extensions.setupDialogStuff

/** Which extended details the viewer writes over a medium; OK keeps them and [callback] follows. */
class ManageDetailsReadme(val activity: Activity, val callback: (result: Int) -> Unit) {
    val binding = ReadmeManageDetailsBinding.inflate(activity.layoutInflater)

    /**
     * with(binding) lets the nine checkbox names be written bare. Each one is paired with its EXT_
     * flag.
     */
    private val boxes = with(binding) {
        listOf(
            manageExtendedDetailsName to EXT_NAME, manageExtendedDetailsPath to EXT_PATH,
            manageExtendedDetailsSize to EXT_SIZE, manageExtendedDetailsResolution to EXT_RESOLUTION,
            manageExtendedDetailsLastModified to EXT_LAST_MODIFIED, manageExtendedDetailsDateTaken to EXT_DATE_TAKEN,
            manageExtendedDetailsCamera to EXT_CAMERA_MODEL, manageExtendedDetailsExif to EXT_EXIF_PROPERTIES,
            manageExtendedDetailsGpsCoordinates to EXT_GPS
        )
    }

    init {
        val details = activity.config.extendedDetails
        // A box is checked when its flag bit is set in the stored mask, since `and` binds tighter
        // than `!=`.
        boxes.forEach { (box, flag) -> box.isChecked = details and flag != 0 }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, ClickRouter(this, 5))
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.manage_extended_details)
    }

    companion object {
        @JvmStatic
        fun onDialogClick(readme: ManageDetailsReadme, dialog: DialogInterface, which: Int) {
            // The checked flags are ORed together. With only Name and Size checked, the result is
            // EXT_NAME or EXT_SIZE.
            val result = readme.boxes.filter { it.first.isChecked }.fold(0) { acc, (_, flag) -> acc or flag }
            // Unlike the media filter, a mask of 0 is accepted and saved here, and the mask is
            // saved even when it has not changed.
            readme.activity.config.extendedDetails = result
            // callback runs on every OK and receives the same value that was just saved.
            readme.callback(result)
        }
    }
}
