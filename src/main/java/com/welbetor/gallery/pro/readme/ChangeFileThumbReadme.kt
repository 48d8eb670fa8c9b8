/*
 * Shows a dialog for thumbnail display options: four checkboxes and a spacing from 0 to 10, all
 * starting from the config. Checkbox rows flip their boxes, and the spacing row opens a list whose
 * pick updates the pending thumbnailSpacing and its label. Nothing reaches the config until OK
 * runs save, which writes all five values and then calls callback.
 */
package com.welbetor.gallery.pro.readme

import app.dispatch.ClickDispatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeClickListener
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeChangeFileThumbBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.poser.StripItem
import com.welbetor.genralpart.readme.RadioTeamReadme

/** The look of the media thumbnails: spacing, file type labels, video durations, favourite marks, rounded corners. */
class ChangeFileThumbReadme(val activity: OrdinaryEvent, val callback: () -> Unit) {
    val binding = ReadmeChangeFileThumbBinding.inflate(activity.layoutInflater)
    /**
     * The spacing picked so far; only save writes it to the config, so Cancel discards it.
     */
    var thumbnailSpacing = activity.config.thumbnailSpacing

    init {
        val config = activity.config
        binding.dialogFileStyleShowThumbnailFileTypes.isChecked = config.showThumbnailFileTypes
        binding.dialogFileStyleShowThumbnailVideoDuration.isChecked = config.showThumbnailVideoDuration
        binding.dialogFileStyleMarkFavoriteItems.isChecked = config.markFavoriteItems
        binding.dialogFileStyleRoundedCorners.isChecked = config.fileRoundedCorners
        // The four checkbox rows get the binding and indexes 0 to 3, in the order of the four
        // toggle handlers below. The spacing row gets this instance instead, because its handler
        // needs the spacing and the activity.
        binding.dialogFileStyleShowThumbnailFileTypesHolder.setOnClickListener(ReadmeClickListener(binding, 0))
        binding.dialogFileStyleShowThumbnailVideoDurationHolder.setOnClickListener(ReadmeClickListener(binding, 1))
        binding.dialogFileStyleMarkFavoriteItemsHolder.setOnClickListener(ReadmeClickListener(binding, 2))
        binding.dialogFileStyleRoundedCornersHolder.setOnClickListener(ReadmeClickListener(binding, 3))
        binding.dialogFileStyleSpacingHolder.setOnClickListener(ClickDispatcher(this, 0))
        // Shows the starting spacing; for example, 2 reads as "2x".
        updateSpacingText()
        // OK calls save through the builder, so the dialog closes by itself after saving.
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok) { _, _ -> save() }
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.file_thumbnail_style)
    }

    private fun updateSpacingText() {
        binding.dialogFileStyleSpacing.text = "${thumbnailSpacing}x"
    }

    private fun save() {
        val config = activity.config
        config.thumbnailSpacing = thumbnailSpacing
        config.showThumbnailFileTypes = binding.dialogFileStyleShowThumbnailFileTypes.isChecked
        config.showThumbnailVideoDuration = binding.dialogFileStyleShowThumbnailVideoDuration.isChecked
        config.markFavoriteItems = binding.dialogFileStyleMarkFavoriteItems.isChecked
        config.fileRoundedCorners = binding.dialogFileStyleRoundedCorners.isChecked
        // Called last, after every value is in the config.
        callback()
    }

    companion object {
        @JvmStatic
        fun onFirstOptionClick(binding: ReadmeChangeFileThumbBinding, view: View) {
            binding.dialogFileStyleShowThumbnailFileTypes.toggle()
        }

        @JvmStatic
        fun onSecondOptionClick(binding: ReadmeChangeFileThumbBinding, view: View) {
            binding.dialogFileStyleShowThumbnailVideoDuration.toggle()
        }

        @JvmStatic
        fun onThirdOptionClick(binding: ReadmeChangeFileThumbBinding, view: View) {
            binding.dialogFileStyleMarkFavoriteItems.toggle()
        }

        @JvmStatic
        fun onFourthOptionClick(binding: ReadmeChangeFileThumbBinding, view: View) {
            binding.dialogFileStyleRoundedCorners.toggle()
        }

        /** The spacing row: the spacing is picked from a list. */
        @JvmStatic
        fun onViewClicked(readme: ChangeFileThumbReadme, view: View?): Any {
            // MAX_SPACING of 10 gives eleven items, 0 through 10, each using its number as its id
            // and labelled like "4x".
            val items = ArrayList((0..MAX_SPACING).map { StripItem(it, "${it}x") })
            val picked = ReadmeInvokeRouter(readme, 2)
            // The list opens on the current spacing, and the picked value goes through the router
            // built above.
            RadioTeamReadme(readme.activity, items, readme.thumbnailSpacing) { picked.invoke(it) }
            return Unit
        }

        @JvmStatic
        fun onItemResult(readme: ChangeFileThumbReadme, value: Any?): Any {
            // A result that is not an Int returns early and leaves the spacing and the label
            // unchanged.
            readme.thumbnailSpacing = value as? Int ?: return Unit
            readme.updateSpacingText()
            return Unit
        }

        private const val MAX_SPACING = 10
    }
}
