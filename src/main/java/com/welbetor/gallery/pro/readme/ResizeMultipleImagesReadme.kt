/*
 * Asks for one resize percentage and rewrites every listed image at that scale, in place, while a
 * progress bar counts the files. The OK listener is set on the button after the dialog exists, so
 * a bad value only shows a toast and leaves the dialog open. A good value locks the dialog, stores
 * the factor in the shared field and starts the work on a background thread. Each image is
 * decoded, scaled and compressed over its own file, then sorted into a map of new sizes or a list
 * of failed paths. The written paths are rescanned, failures are reported, and onPosted closes the
 * dialog and calls the callback on the UI thread.
 */
package com.welbetor.gallery.pro.readme

import app.dispatch.FunctionDispatcher
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeClickDispatcher
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeResizeMultipleImagesBinding
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.rescanPaths
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import java.io.File
import app.dispatch.TaskDispatcher

/** Resizes several images by one factor (in percent), in place, with a progress bar. */
class ResizeMultipleImagesReadme(val activity: OrdinaryEvent, val paths: List<String>, val callback: () -> Unit) {
    val binding = ReadmeResizeMultipleImagesBinding.inflate(activity.layoutInflater)
    var dialog: AlertDialog? = null
    /**
     * Zero until OK accepts a value. The background loop reads it, and onPosted toasts success
     * only when it is above zero.
     */
    var factor = 0

    init {
        // The field starts with the text "75" until the user edits it.
        binding.resizeFactorEditText.setText(DEFAULT_RESIZE_FACTOR)
        // One step per path. Progress is set to index + 1, so it reaches max after the last file.
        binding.resizeProgress.max = paths.size
        binding.resizeProgress.visibility = View.GONE
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, null)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.resize_multiple_images, callback = ReadmeInvokeRouter(this, 5) as (AlertDialog) -> Unit)
    }

    companion object {
        private const val DEFAULT_RESIZE_FACTOR = "75"

        @JvmStatic
        fun onDialogCreated(readme: ResizeMultipleImagesReadme, dialog: AlertDialog): Any {
            readme.dialog = dialog
            // Setting the button's own click listener replaces the dialog's default handling, so
            // OK no longer closes the dialog by itself.
            val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            positive.setOnClickListener(ReadmeClickDispatcher(readme, dialog, positive, negative))
            return Unit
        }

        /** OK: a factor from 1 to 100 percent starts the resizing in the background. */
        @JvmStatic
        fun onViewClicked(readme: ResizeMultipleImagesReadme, dialog: AlertDialog, positive: Button, negative: Button, view: View?) {
            // Non-numbers give null. Together with the range check, inputs such as "0", "150" or
            // "abc" all toast and keep the dialog open.
            val factor = readme.binding.resizeFactorEditText.text.toString().toIntOrNull()
            if (factor == null || factor !in 1..100) {
                readme.activity.toast(readme.activity.getString(R.string.resize_factor_error))
                return
            }
            readme.factor = factor
            // From here on the dialog can't be cancelled and no button or field works, so the
            // factor and the path list stay fixed while the background work runs.
            dialog.setCancelable(false)
            positive.isEnabled = false
            negative.isEnabled = false
            readme.binding.resizeFactorInputLayout.isEnabled = false
            readme.binding.resizeProgress.visibility = View.VISIBLE
            // The paths are copied. The failed list and the size map start empty and are filled by
            // the loop.
            val resize = FunctionDispatcher(readme, ArrayList(readme.paths), readme.activity, ArrayList<String>(), LinkedHashMap<String, Point>())
            ensureBackgroundThread { resize.invoke() }
        }

        /** Background: each image is scaled by the factor and written over itself. */
        @JvmStatic
        fun resizeImages(readme: ResizeMultipleImagesReadme, paths: ArrayList<*>, activity: OrdinaryEvent, failed: ArrayList<*>, sizes: LinkedHashMap<*, *>): Any {
            @Suppress("UNCHECKED_CAST")
            val failedPaths = failed as ArrayList<String>
            @Suppress("UNCHECKED_CAST")
            val newSizes = sizes as LinkedHashMap<String, Point>
            paths.filterIsInstance<String>().forEachIndexed { index, path ->
                val bitmap = BitmapFactory.decodeFile(path)
                // Integer maths truncates: a 1001x750 image at 75 gives 750x562. coerceAtLeast
                // keeps any side at 1 pixel or more. A file that doesn't decode gives a null
                // bitmap and no size.
                val size = bitmap?.let { Point((it.width * readme.factor / 100).coerceAtLeast(1), (it.height * readme.factor / 100).coerceAtLeast(1)) }
                // The file counts as written only when compress returns true. Any exception while
                // opening or writing marks it as failed.
                val written = bitmap != null && size != null && try {
                    // Only a .png suffix, in any letter case, keeps PNG. Every other extension is
                    // written as JPEG at quality 90 under its old name.
                    val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                    File(path).outputStream().use { Bitmap.createScaledBitmap(bitmap, size.x, size.y, true).compress(format, 90, it) }
                } catch (e: Exception) {
                    false
                }
                // size is never null here when written is true, because written requires it.
                if (written) newSizes[path] = size!! else failedPaths.add(path)
                // Progress moves on the UI thread by one step per file, whether the file failed or
                // not.
                activity.runOnUiThread { readme.binding.resizeProgress.progress = index + 1 }
            }
            return FunctionDispatcher(readme, newSizes.keys.toList(), activity, failedPaths, newSizes).invoke() ?: Unit
        }

        /** The resized images are scanned again, then the dialog says how it went. */
        @JvmStatic
        fun resizeImageList(readme: ResizeMultipleImagesReadme, resized: List<*>, activity: OrdinaryEvent, failed: ArrayList<*>, sizes: Map<*, *>): Any {
            // Only the paths that were written are passed to rescanPaths.
            activity.rescanPaths(resized.filterIsInstance<String>())
            // The toast uses the plural form for the count: for example, 2 failed files pick the
            // quantity string for 2.
            if (failed.isNotEmpty()) {
                activity.runOnUiThread {
                    activity.toast(activity.resources.getQuantityString(R.plurals.failed_to_resize_images, failed.size, failed.size))
                }
            }
            // Posted after the failure toast, so both run on the UI thread in that order.
            activity.runOnUiThread(TaskDispatcher(readme, 1))
            return Unit
        }

        /** Done: the dialog closes and the list reloads. */
        @JvmStatic
        fun onPosted(readme: ResizeMultipleImagesReadme) {
            // factor is above zero once OK has accepted a value, so this toast also shows when
            // some images failed.
            if (readme.factor > 0) {
                readme.activity.toast(readme.activity.getString(R.string.images_resized_successfully))
            }
            readme.dialog?.dismiss()
            // The callback runs after the dismiss, on the UI thread.
            readme.callback()
        }
    }
}
