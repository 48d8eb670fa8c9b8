package com.welbetor.gallery.pro.events

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.welbetor.gallery.pro.poser.FilterItem

/** The editor's default-image loader: reads the image the editor was opened on, and makes its filtered copies. */
class `RepostEvent$loadDefaultImageView$1` {
    companion object {
        /** Off the main thread: decodes the image upright (by its EXIF orientation), then shows it. */
        @JvmStatic
        fun b(event: RepostEvent) {
            val uri = event.uri ?: return
            event.originalBitmap = try {
                val bitmap = event.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                val degrees = event.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
                if (bitmap == null || degrees == 0) {
                    bitmap
                } else {
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
                }
            } catch (e: Exception) {
                null
            }
            event.runOnUiThread(RepostRunnable(event, 0))
        }

        /** Off the main thread: the whole image with [item]'s filter, shown unless another filter was chosen meanwhile. */
        @JvmStatic
        fun applyFilterItem(event: RepostEvent, item: FilterItem): Any {
            val original = event.originalBitmap ?: return Unit
            val filtered = item.apply(original)
            event.runOnUiThread {
                if (event.currentFilter === item) {
                    event.filteredBitmap = filtered
                    event.binding.defaultImageView.setImageBitmap(filtered)
                }
            }
            return Unit
        }
    }
}
