/*
 * Shows a dialog for the folder thumbnail style, the placement of the media count and one-line
 * titles, all starting from the config. A live sample item is drawn in the chosen style:
 * onStyleChecked inflates it, and updateSampleCount sets its name and count whenever either radio
 * group changes. The instance itself is the OK listener, so onClick reads the radios and the
 * checkbox, saves them and calls callback. Cancel saves nothing.
 */
package com.welbetor.gallery.pro.readme

import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import app.dispatch.RadioCheckListener
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.DirectoryItemBinding
import com.welbetor.gallery.pro.converters.toItemBinding
import com.welbetor.gallery.pro.databinding.ConverterGrisRubricBinding
import com.welbetor.gallery.pro.databinding.ConverterRubricBinding
import com.welbetor.gallery.pro.databinding.ReadmeFoldThumbChangeBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.FOLDER_MEDIA_CNT_BRACKETS
import com.welbetor.gallery.pro.helpers.FOLDER_MEDIA_CNT_LINE
import com.welbetor.gallery.pro.helpers.FOLDER_MEDIA_CNT_NONE
import com.welbetor.gallery.pro.helpers.FOLDER_STYLE_ROUNDED_CORNERS
import com.welbetor.gallery.pro.helpers.FOLDER_STYLE_SQUARE
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.setupDialogStuff

/** The look of the folder thumbnails: square or rounded, where the media count shows, one-line titles; a sample shows the choice. */
class ChangeFoldThumbReadme(val activity: OrdinaryEvent, val callback: () -> Unit) : DialogInterface.OnClickListener {
    private val config = activity.config
    val binding = ReadmeFoldThumbChangeBinding.inflate(activity.layoutInflater)
    var dialog: AlertDialog? = null
    /**
     * The inflated sample item; it stays null until onStyleChecked first draws it, which
     * updateSampleCount checks.
     */
    private var sample: DirectoryItemBinding? = null

    init {
        // Any saved style other than square shows as rounded corners.
        val style = if (config.folderStyle == FOLDER_STYLE_SQUARE) binding.dialogRadioFolderSquare else binding.dialogRadioFolderRoundedCorners
        style.isChecked = true
        // Unknown count values fall to the line option, matching the default in getCountStyle.
        val count = when (config.showFolderMediaCount) {
            FOLDER_MEDIA_CNT_BRACKETS -> binding.dialogRadioFolderCountBrackets
            FOLDER_MEDIA_CNT_NONE -> binding.dialogRadioFolderCountNone
            else -> binding.dialogRadioFolderCountLine
        }
        count.isChecked = true
        binding.dialogFolderLimitTitle.isChecked = config.limitFolderTitle
        // The listeners are attached after the initial checks, so setting those checks above does
        // not run the handlers.
        binding.dialogRadioFolderStyle.setOnCheckedChangeListener(RadioCheckListener(0, this))
        binding.dialogRadioFolderCountHolder.setOnCheckedChangeListener(RadioCheckListener(1, this))
        // Draws the first sample directly for the saved style, which also fills in its count.
        onStyleChecked(this, binding.dialogRadioFolderStyle, style.id)
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, this)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.folder_thumbnail_style, callback = ReadmeInvokeRouter(this, 3) as (AlertDialog) -> Unit)
    }

    /** OK: the choices are saved and the caller redraws the folders. */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the square radio maps to square; anything else is saved as rounded corners.
        config.folderStyle = if (binding.dialogRadioFolderSquare.isChecked) FOLDER_STYLE_SQUARE else FOLDER_STYLE_ROUNDED_CORNERS
        config.showFolderMediaCount = getCountStyle()
        config.limitFolderTitle = binding.dialogFolderLimitTitle.isChecked
        // Called after all three values are saved.
        callback()
    }

    /**
     * Maps the checked radio id to a count constant; no selection or an unknown id gives
     * FOLDER_MEDIA_CNT_LINE.
     */
    private fun getCountStyle() = when (binding.dialogRadioFolderCountHolder.checkedRadioButtonId) {
        R.id.dialog_radio_folder_count_brackets -> FOLDER_MEDIA_CNT_BRACKETS
        R.id.dialog_radio_folder_count_none -> FOLDER_MEDIA_CNT_NONE
        else -> FOLDER_MEDIA_CNT_LINE
    }

    /** The sample folder shows its name and count as the count option says. */
    private fun updateSampleCount() {
        // Nothing to update before the first sample exists.
        val item = sample ?: return
        val name = activity.getString(com.welbetor.genralpart.R.string.sample_folder)
        val countStyle = getCountStyle()
        // With brackets, the count goes into the name, which shows the sample name followed by "
        // (36)"; the other styles keep the name alone.
        item.dirName.text = if (countStyle == FOLDER_MEDIA_CNT_BRACKETS) "$name (36)" else name
        item.photoCnt.text = "36"
        // The separate count line shows only for the line style, so the none style shows no count
        // anywhere.
        item.photoCnt.visibility = if (countStyle == FOLDER_MEDIA_CNT_LINE) View.VISIBLE else View.GONE
        // One title line when the limit is checked, otherwise two; the checkbox is read each time
        // the sample is updated.
        item.dirName.maxLines = if (binding.dialogFolderLimitTitle.isChecked) 1 else 2
    }

    companion object {
        /** A style picked: the sample is drawn in it. */
        @JvmStatic
        fun onStyleChecked(readme: ChangeFoldThumbReadme, group: RadioGroup, checkedId: Int) {
            val holder = readme.binding.dialogFolderSampleHolder
            // Only one sample exists at a time, because the old one is removed before the new one
            // is added.
            holder.removeAllViews()
            val inflater = readme.activity.layoutInflater
            // The square id uses the square item layout and every other id uses the rounded one.
            // Both convert to the same DirectoryItemBinding, so the rest of the code works on
            // either.
            val item: DirectoryItemBinding = if (checkedId == R.id.dialog_radio_folder_square) {
                ConverterGrisRubricBinding.inflate(inflater, holder, false).toItemBinding()
            } else {
                ConverterRubricBinding.inflate(inflater, holder, false).toItemBinding()
            }
            // The controls a real folder row would use are hidden in the sample.
            listOf(item.dirCheck, item.dirPin, item.dirLock, item.dirLocation, item.dirDragHandle).forEach { it.visibility = View.GONE }
            item.dirThumbnail.setImageResource(R.drawable.sample_logo)
            holder.addView(item.root)
            // Stored before updateSampleCount, which reads it.
            readme.sample = item
            readme.updateSampleCount()
        }

        /** A count option picked: the sample shows the count that way. */
        @JvmStatic
        fun onCountStyleChecked(readme: ChangeFoldThumbReadme, group: RadioGroup, checkedId: Int) {
            readme.updateSampleCount()
        }

        @JvmStatic
        fun onDialogCreated(readme: ChangeFoldThumbReadme, alertDialog: AlertDialog): Any {
            // Keeps the shown dialog on the instance.
            readme.dialog = alertDialog
            return Unit
        }
    }
}
