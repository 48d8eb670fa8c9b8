package com.welbetor.gallery.pro.extensions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import androidx.appcompat.app.AppCompatActivity
import com.welbetor.gallery.pro.R
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.rescanPaths
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.poser.FileDirItem
import java.io.File
import java.io.OutputStream
import kotlin.jvm.internal.Ref

/**
 * Activity-side data work: each runs off the main thread and answers on it. The statics that the
 * first commit's holders call with an OrdinaryEvent come with that class.
 */
object ActivityKt {

    /** Yes/no answers of work that needs no further step. */
    @JvmStatic
    fun onBooleanResult(result: Boolean): Any = Unit

    @JvmStatic
    fun onBooleanDone(result: Boolean): Any = Unit

    @JvmStatic
    fun movePathsInRecycleBin(activity: Activity, paths: ArrayList<String>, callback: (Boolean) -> Unit) {
        ensureBackgroundThread {
            val moved = activity.movePathsInRecycleBin(paths)
            activity.runOnUiThread { callback(moved) }
        }
    }

    @JvmStatic
    fun restoreRecycleBinPaths(activity: Activity, paths: ArrayList<String>, callback: (Boolean) -> Unit) {
        ensureBackgroundThread {
            val restored = activity.restoreRecycleBinPaths(paths)
            activity.runOnUiThread { callback(restored) }
        }
    }

    @JvmStatic
    fun emptyTheRecycleBin(activity: Activity, callback: () -> Unit) {
        ensureBackgroundThread {
            activity.emptyTheRecycleBin()
            activity.runOnUiThread { callback.invoke() }
        }
    }

    @JvmStatic
    fun fixDateTaken(activity: Activity, paths: ArrayList<String>, callback: (Int) -> Unit) {
        ensureBackgroundThread {
            val fixed = activity.fixDateTaken(paths)
            activity.runOnUiThread { callback(fixed) }
        }
    }

    /** Background (ActivityTask 1): fixes the dates taken of [paths], tells how it went when [showToasts], then [callback]. */
    @JvmStatic
    fun r(activity: AppCompatActivity, paths: ArrayList<*>, showToasts: Boolean, callback: () -> Any?): Any {
        val fixed = activity.fixDateTaken(paths.filterIsInstance<String>())
        activity.runOnUiThread {
            if (showToasts) {
                activity.toast(activity.getString(if (fixed > 0) R.string.dates_fixed_successfully else R.string.no_date_takens_found))
            }
            callback()
        }
        return Unit
    }

    /** The single-image resize (FunctionDispatcher kind 4): the same step as [onImageResized]. */
    @JvmStatic
    fun resizeImage(activity: OrdinaryEvent, path: String, callback: kotlin.jvm.functions.Function0<*>, newSize: Point, newPath: String): Any =
        onImageResized(activity, path, { callback.invoke() }, newSize, newPath)

    /** One image resized (ArchivePairFunction): it is scaled to [newSize], saved at [newPath], indexed, then [callback]. */
    @JvmStatic
    fun onImageResized(activity: OrdinaryEvent, path: String, callback: () -> Any?, newSize: Point, newPath: String): Any {
        ensureBackgroundThread {
            val saved = try {
                val bitmap = BitmapFactory.decodeFile(path)
                val scaled = Bitmap.createScaledBitmap(bitmap, newSize.x, newSize.y, true)
                val format = if (newPath.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                File(newPath).outputStream().use { scaled.compress(format, 90, it) }
            } catch (e: Exception) {
                false
            }
            if (saved) {
                activity.rescanPaths(listOf(newPath))
            }
            activity.runOnUiThread {
                if (saved) callback() else activity.toast(activity.getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
            }
        }
        return Unit
    }

    /** Write access to [file] answered: when granted it is resized in place to its size in [sizes]; [callback] runs after. */
    @JvmStatic
    fun onFileResult(activity: OrdinaryEvent, file: File, sizes: Map<*, *>, callback: kotlin.jvm.functions.Function0<*>, granted: Boolean): Any {
        val size = sizes[file.absolutePath] as? Point
        if (!granted || size == null) {
            return Unit
        }
        return onImageResized(activity, file.absolutePath, { callback.invoke() }, size, file.absolutePath)
    }

    /** Writes [bitmap] to [out] in the format of [file]'s extension; [saved] keeps the path and [callback] gets it. */
    @JvmStatic
    fun writeBitmap(callback: (Any?) -> Any?, bitmap: Bitmap, file: File, saved: Ref.ObjectRef<*>, out: OutputStream): Any? {
        val format = when (file.extension.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        val written = out.use { bitmap.compress(format, 90, it) }
        @Suppress("UNCHECKED_CAST")
        (saved as Ref.ObjectRef<Any?>).element = if (written) file.absolutePath else null
        return callback(saved.element)
    }

    /** Files changed on disk: the media index learns their new state. */
    @JvmStatic
    fun handleItemList(activity: OrdinaryEvent, items: ArrayList<FileDirItem>): Any {
        activity.rescanPaths(items.map { it.path })
        return Unit
    }

    /** A file was written: it is added to the media index. */
    @JvmStatic
    fun handleFile(activity: OrdinaryEvent, file: File): Any {
        activity.rescanPaths(listOf(file.absolutePath))
        return Unit
    }
}
