/*
 * Edits the media-type filter, which is an int bit mask in config. Each checkbox is paired with
 * one type flag. The boxes are checked from the stored mask when the dialog opens, and on OK the
 * checked flags are ORed back into a new mask. That mask is saved and callback is called only if
 * it is non-zero and differs from the stored one.
 */
package com.welbetor.gallery.pro.readme

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeFilterDigitalBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.TYPE_GIFS
import com.welbetor.gallery.pro.helpers.TYPE_IMAGES
import com.welbetor.gallery.pro.helpers.TYPE_PORTRAITS
import com.welbetor.gallery.pro.helpers.TYPE_RAWS
import com.welbetor.gallery.pro.helpers.TYPE_SVGS
import com.welbetor.gallery.pro.helpers.TYPE_VIDEOS
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import android.app.Activity

/** Which media types the lists show: images, videos, GIFs, raw images, SVGs, portraits. */
class FilterDigitalReadme(val activity: Activity, val callback: () -> Unit) {
    val binding = ReadmeFilterDigitalBinding.inflate(activity.layoutInflater)
    /**
     * Both init and OK walk this same list, so a box and its flag are always read and written
     * together.
     */
    private val boxes = listOf(
        binding.filterMediaImages to TYPE_IMAGES,
        binding.filterMediaVideos to TYPE_VIDEOS,
        binding.filterMediaGifs to TYPE_GIFS,
        binding.filterMediaRaws to TYPE_RAWS,
        binding.filterMediaSvgs to TYPE_SVGS,
        binding.filterMediaPortraits to TYPE_PORTRAITS
    )

    init {
        val filter = activity.config.filterMedia
        // `and` binds tighter than `!=`, so each box is checked when its type bit is set in the
        // stored mask.
        boxes.forEach { (box, type) -> box.isChecked = filter and type != 0 }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, ClickRouter(this, 4))
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.filter_media)
    }

    companion object {
        /** OK: the checked types become the filter; at least one must stay. */
        @JvmStatic
        fun onDialogClick(readme: FilterDigitalReadme, dialog: DialogInterface, which: Int) {
            // The checked flags are ORed into a mask. With only images and videos checked, the
            // mask is TYPE_IMAGES or TYPE_VIDEOS.
            val filter = readme.boxes.filter { it.first.isChecked }.fold(0) { acc, box -> acc or box.second }
            // An empty mask would show nothing, so the user gets a toast and the stored filter
            // stays unchanged.
            if (filter == 0) {
                readme.activity.toast(readme.activity.getString(com.welbetor.genralpart.R.string.filter_media_empty))
                return
            }
            // Pressing OK without changing anything neither saves nor calls callback.
            if (filter != readme.activity.config.filterMedia) {
                readme.activity.config.filterMedia = filter
                readme.callback()
            }
        }
    }
}
