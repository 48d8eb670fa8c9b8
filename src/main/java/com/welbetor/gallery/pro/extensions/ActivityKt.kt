/*
 * Gathers activity-level media work and the later steps of chained callbacks. Entry points such as
 * movePathsInRecycleBin, fixDateTaken and scaleAndSaveImage start a background thread, do the disk
 * or database work there, and hand the result back through runOnUiThread, so their callbacks run
 * on the main thread. The other methods are continuations that receive captured values: a
 * write-access answer leads to hiding or showing a folder, a finished delete leads to cache
 * cleanup, and runOnMainThread and runInBackground choose the thread for the next step. Most
 * continuations return Unit typed as Any so that they can stand as a function result.
 */
package com.welbetor.gallery.pro.extensions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import androidx.appcompat.app.AppCompatActivity
import app.tasks.DeferredRunnable
import com.welbetor.gallery.pro.R
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.rescanPaths
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.poser.FileDirItem
import java.io.File
import java.io.IOException
import android.os.Handler
import android.os.Looper
import com.welbetor.gallery.pro.helpers.NOMEDIA
import com.welbetor.gallery.pro.helpers.FAVORITES
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.genralpart.extensions.deleteFile
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.bumptech.glide.Glide
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import com.welbetor.genralpart.readme.SureAdvanceReadme
import com.welbetor.genralpart.readme.integrityReadme

/**
 * Activity-side data work: each runs off the main thread and answers on it. Further down, the
 * steps that the listener classes of this package defer.
 */
object ActivityKt {

    /** Yes/no answers of work that needs no further step. */
    @JvmStatic
    fun onBooleanResult(result: Boolean): Any = Unit

    /**
     * Discards the result and returns Unit.
     */
    @JvmStatic
    fun onBooleanDone(result: Boolean): Any = Unit

    /** On the main thread after the cache is cleared: Glide lets go of the images it keeps in memory. */
    @JvmStatic
    fun clearGlideMemory(glide: Glide) {
        // Glide requires clearMemory to be called on the main thread.
        glide.clearMemory()
    }

    @JvmStatic
    fun movePathsInRecycleBin(activity: Activity, paths: ArrayList<String>, callback: (Boolean) -> Unit) {
        ensureBackgroundThread {
            // The call with a receiver resolves to an Activity extension, not to this
            // three-argument member, so it does not recurse.
            val moved = activity.movePathsInRecycleBin(paths)
            // The yes/no result crosses back to the main thread before the callback sees it.
            activity.runOnUiThread(ActivityRunnable(moved, 0, callback))
        }
    }

    @JvmStatic
    fun restoreRecycleBinPaths(activity: Activity, paths: ArrayList<String>, callback: (Boolean) -> Unit) {
        ensureBackgroundThread {
            val restored = activity.restoreRecycleBinPaths(paths)
            activity.runOnUiThread(ActivityRunnable(restored, 0, callback))
        }
    }

    @JvmStatic
    fun emptyTheRecycleBin(activity: OrdinaryEvent, callback: () -> Unit) {
        // The callback is wrapped together with the activity and run off the main thread; the cast
        // is unchecked.
        ensureBackgroundThread(OrdinaryEventFunction(activity, callback, 2) as () -> Unit)
    }

    @JvmStatic
    fun fixDateTaken(activity: Activity, paths: ArrayList<String>, callback: (Int) -> Unit) {
        ensureBackgroundThread {
            val fixed = activity.fixDateTaken(paths)
            // The callback receives the count of files whose date was fixed.
            activity.runOnUiThread { callback(fixed) }
        }
    }

    /** Background (ActivityTask 1): fixes the dates taken of [paths], tells how it went when [showToasts], then [callback]. */
    @JvmStatic
    fun fixDateTakenInBackground(activity: AppCompatActivity, paths: ArrayList<*>, showToasts: Boolean, callback: () -> Any?): Any {
        // Entries that are not strings are dropped before the fix runs.
        val fixed = activity.fixDateTaken(paths.filterIsInstance<String>())
        // The flag travels to the main-thread runnable in a Ref; for example, 0 fixed files gives
        // false and the "no dates taken found" toast.
        val didUpdate = Ref.BooleanRef().apply { element = fixed > 0 }
        activity.runOnUiThread(DeferredRunnable(showToasts, activity, didUpdate, callback, 8))
        return Unit
    }

    /** Back on the screen after [fixDateTakenInBackground] (DeferredRunnable 8): how the date fix went, when [showToasts], then [callback]. */
    @JvmStatic
    fun reportDateTakenFix(showToasts: Boolean, activity: AppCompatActivity, didUpdate: Ref.BooleanRef, callback: () -> Boolean) {
        if (showToasts) {
            activity.toast(activity.getString(if (didUpdate.element) R.string.dates_fixed_successfully else R.string.no_date_takens_found))
        }
        callback()
    }

    /** The single-image resize (FunctionDispatcher kind 4): the same step as [scaleAndSaveImage]. */
    @JvmStatic
    fun resizeImage(activity: OrdinaryEvent, path: String, callback: kotlin.jvm.functions.Function0<*>, newSize: Point, newPath: String): Any =
        scaleAndSaveImage(activity, path, { callback.invoke() }, newSize, newPath)

    /** One image resized (ArchivePairFunction): it is scaled to [newSize], saved at [newPath], indexed, then [callback]. */
    @JvmStatic
    fun scaleAndSaveImage(activity: OrdinaryEvent, path: String, callback: () -> Any?, newSize: Point, newPath: String): Any {
        ensureBackgroundThread {
            val saved = try {
                val bitmap = BitmapFactory.decodeFile(path)
                val scaled = Bitmap.createScaledBitmap(bitmap, newSize.x, newSize.y, true)
                // The extension is matched ignoring case, so "photo.PNG" is saved as PNG, while
                // any other extension, ".webp" included, is saved as JPEG.
                val format = if (newPath.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                // compress returns whether the write worked; the quality value of 90 is ignored
                // for PNG, which is lossless.
                File(newPath).outputStream().use { scaled.compress(format, 90, it) }
            } catch (e: Exception) {
                false
            }
            if (saved) {
                // The index is updated only after a successful write, and still off the main
                // thread.
                activity.rescanPaths(listOf(newPath))
            }
            activity.runOnUiThread {
                if (saved) callback() else activity.toast(activity.getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
            }
        }
        return Unit
    }

    // ---- Steps that the listener classes of this package defer ----

    /** A background step's yes/no, handed to [callback] on the screen's thread (ActivityRunnable 0). */
    @JvmStatic
    fun deliverBooleanResult(callback: (Boolean) -> Any?, result: Boolean) {
        callback(result)
    }

    /**
     * Deletes one item (FileDirItemCallback 0); with [deleteFromDatabase] the media cache and the
     * favourites forget it too, then [callback] learns whether it went.
     */
    @JvmStatic
    fun tryDeleteFileDirItem(event: OrdinaryEvent, item: FileDirItem, allowDeleteFolder: Boolean, deleteFromDatabase: Boolean, callback: (Boolean) -> Any?) {
        // The listener carries the item, the callback and the database flag on to onItemDeleted.
        event.deleteFile(item, allowDeleteFolder, FileDirItemCallback(event, item, callback, deleteFromDatabase) as (Boolean) -> Any?)
    }

    /** The file's delete ended: the cache forgets it in the background when asked, else [callback] hears it now. */
    @JvmStatic
    fun onItemDeleted(event: OrdinaryEvent, item: FileDirItem, deleteFromDatabase: Boolean, callback: (Boolean) -> Any?, deleted: Boolean): Any {
        // Cleanup happens only when the file really went and cleanup was asked for; otherwise the
        // callback runs at once, on the thread that delivered the delete result.
        if (deleted && deleteFromDatabase) {
            ensureBackgroundThread(FileDirItemSupplier(event, item, callback, deleted) as () -> Unit)
        } else {
            callback(deleted)
        }
        return Unit
    }

    /** Background: the media cache and favourites drop the deleted file, then [callback] on the screen's thread. */
    @JvmStatic
    fun forgetDeletedItem(event: OrdinaryEvent, item: FileDirItem, callback: (Boolean) -> Any?, deleted: Boolean): Any {
        ContextKt.dropCachedFile(event, item.path)
        // The deleted flag is handed back on the main thread after the cache rows are gone.
        event.runOnUiThread(ActivityRunnable(deleted, 0, callback))
        return Unit
    }

    /** Hides ([hide]) or shows a folder through its .nomedia file, after the permission step, then [callback]. */
    @JvmStatic
    fun toggleFolderVisibility(event: OrdinaryEvent, path: String, hide: Boolean, callback: () -> Any?) {
        // The marker is the NOMEDIA file placed directly inside the folder.
        val noMedia = File(path, NOMEDIA)
        // The two argument orders build different continuations: the first is for hiding, the
        // second for showing again.
        val next = if (hide) FileCallbackFunction(callback, event, noMedia, path) else FileCallbackFunction(event, path, noMedia, callback)
        event.handleWriteAccess(path, next as (Boolean) -> Any?)
    }

    /** Write access for hiding: the .nomedia file is made, other apps' index and this app's cache follow. */
    @JvmStatic
    fun hideFolderIfGranted(event: OrdinaryEvent, path: String, noMedia: File, callback: () -> Any?, granted: Boolean): Any {
        // When access is refused, a toast is shown and the method stops; the callback never runs.
        if (!granted) {
            event.toast(event.getString(com.welbetor.genralpart.R.string.no_storage_permissions))
            return Unit
        }
        val made = try {
            // A marker that already exists counts as made; the short-circuit skips createNewFile
            // in that case.
            noMedia.exists() || noMedia.createNewFile()
        } catch (e: IOException) {
            false
        }
        if (!made) {
            event.toast(event.getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
            return Unit
        }
        // The index update runs in the background and does not hold up the cache step that
        // follows.
        ensureBackgroundThread(OrdinaryStringSupplier(event, path, 0) as () -> Unit)
        NestedFunctionSupplier(1, OrdinaryEventFunction(event, callback, 0)).invoke()
        return Unit
    }

    /** Write access for showing again: the .nomedia file goes, the folder's files are indexed again. */
    @JvmStatic
    fun unhideFolderIfGranted(event: OrdinaryEvent, path: String, noMedia: File, callback: () -> Any?, granted: Boolean): Any {
        if (!granted) {
            event.toast(event.getString(com.welbetor.genralpart.R.string.no_storage_permissions))
            return Unit
        }
        // A marker that is already missing counts as removed, because the negated exists check
        // short-circuits before delete.
        StringBooleanCallback(event, path, 0).invoke(!noMedia.exists() || noMedia.delete())
        NestedFunctionSupplier(1, OrdinaryEventFunction(event, callback, 1)).invoke()
        return Unit
    }

    /** Background: a hidden folder's files leave the system media index (other apps stop showing them). */
    @JvmStatic
    fun excludeFromMediaIndex(event: OrdinaryEvent, path: String): Any {
        event.addNoMedia(path)
        return Unit
    }

    /** The .nomedia file went (or not): the folder's files go back into the system media index. */
    @JvmStatic
    fun onNoMediaRemoved(event: OrdinaryEvent, path: String, removed: Boolean): Any {
        // Only after a successful removal are the files put back into the index; a failure shows a
        // toast instead.
        if (removed) {
            event.removeNoMedia(path)
        } else {
            event.toast(event.getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
        }
        return Unit
    }

    /** Background, after hiding: cached folders now hidden leave the cache (unless hidden items show), then [callback]. */
    @JvmStatic
    fun dropHiddenFoldersFromCache(event: OrdinaryEvent, callback: () -> Any?): Any {
        // When hidden items are shown, hidden folders stay in the cache.
        if (!event.config.shouldShowHidden) {
            // For example, a cached folder that now contains a NOMEDIA file is dropped from the
            // cache.
            event.directoryDao.getAll().filter { File(it.path, NOMEDIA).exists() }.forEach { ContextKt.dropCachedFolder(event, it.path) }
        }
        NestedFunctionSupplier(0, callback).invoke()
        return Unit
    }

    /** Background, after showing again: the folders are scanned and cached anew, then [callback]. */
    @JvmStatic
    fun rescanFolders(event: OrdinaryEvent, callback: () -> Any?): Any {
        // The returned list is not used; the scan is run for its effect on the cache.
        event.getDirectories()
        NestedFunctionSupplier(0, callback).invoke()
        return Unit
    }

    /** Background: the recycle bin is emptied, then [callback] (OrdinaryEventFunction 2). */
    @JvmStatic
    fun emptyRecycleBinInBackground(event: OrdinaryEvent, callback: () -> Any?): Any {
        event.emptyTheRecycleBin()
        NestedFunctionSupplier(0, callback).invoke()
        return Unit
    }

    /**
     * Background, before the folder list loads: the favourites, then the folder cache, drop what is
     * gone from the device (OrdinaryEventFunction 3, then 4), then [callback], still in the background.
     */
    @JvmStatic
    fun dropGoneEntries(event: OrdinaryEvent, callback: () -> Any?) {
        // The inner function is built first but runs second: favourites are cleaned, then folders,
        // then the callback.
        ensureBackgroundThread(OrdinaryEventFunction(event, OrdinaryEventFunction(event, callback, 4), 3) as () -> Unit)
    }

    /** Background: the favourites drop files that are gone, then [callback] on the same thread (OrdinaryEventFunction 3). */
    @JvmStatic
    fun dropGoneFavorites(event: OrdinaryEvent, callback: () -> Any?): Any {
        // Each favourite whose file no longer exists leaves the cache.
        event.getFavoritePaths().filter { !File(it).exists() }.forEach { ContextKt.dropCachedFile(event, it) }
        callback()
        return Unit
    }

    /** Background: the folder cache drops folders that are gone (not the favourites and recycle bin, which have no folder), then [callback] on the same thread (OrdinaryEventFunction 4). */
    @JvmStatic
    fun dropGoneFolders(event: OrdinaryEvent, callback: () -> Any?): Any {
        // These two paths have no folder on disk, so without the two checks the exists test would
        // fail and they would be dropped every time.
        event.directoryDao.getAll().filter { it.path != FAVORITES && it.path != RECYCLE_BIN && !File(it.path).exists() }.forEach { ContextKt.dropCachedFolder(event, it.path) }
        callback()
        return Unit
    }

    /** [callback] on the main thread: at once there, posted from elsewhere. */
    @JvmStatic
    fun runOnMainThread(callback: () -> Any?): Any {
        // On the main thread the callback runs at once, before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback()
        } else {
            // From any other thread the callback is posted, so it runs later, after the caller has
            // moved on.
            Handler(Looper.getMainLooper()).post { callback() }
        }
        return Unit
    }

    /** [callback] off the main thread. */
    @JvmStatic
    fun runInBackground(callback: () -> Any?): Any {
        ensureBackgroundThread { callback() }
        return Unit
    }

    /** A protection (PIN, pattern, fingerprint) was answered: a match runs [callback] (ExtensionTripleFunction 0). */
    @JvmStatic
    fun onProtectionAnswered(callback: () -> Any?, hash: String, type: Int, success: Boolean): Any {
        // The hash and type are not used; a failed answer does nothing.
        if (success) {
            callback()
        }
        return Unit
    }

    /** A written file's path, handed to [callback] on the screen's thread (StringCallbackRunnable 0). */
    @JvmStatic
    fun deliverPath(path: String, callback: (String) -> Any?) {
        callback(path)
    }

    /** Asks "empty the recycle bin?"; yes runs [callback] (FunctionBooleanCallback 0). */
    @JvmStatic
    fun showRecycleBinEmptyingDialog(activity: Activity, callback: () -> Any?) {
        val message = activity.getString(com.welbetor.genralpart.R.string.empty_recycle_bin_confirmation)
        // A yes runs the callback; the cast to (Boolean) -> Unit is unchecked.
        SureAdvanceReadme(activity, message, callback = FunctionBooleanCallback(0, callback) as (Boolean) -> Unit)
    }

    /** The answer to "empty the recycle bin?": yes runs [callback] (FunctionBooleanCallback 0). */
    @JvmStatic
    fun onEmptyRecycleBinAnswered(callback: () -> Any?, confirmed: Boolean): Any {
        if (confirmed) {
            callback()
        }
        return Unit
    }

    /**
     * Moving into the recycle bin ended (FunctionBooleanCallback 1): [callback] reloads the list
     * whether all moved or only some (false means at least one stayed, and the reload shows it).
     */
    @JvmStatic
    fun onMovedToRecycleBin(callback: () -> Any?, allMoved: Boolean): Any {
        // allMoved is ignored, so the list reloads in both cases.
        callback()
        return Unit
    }

    /** Write access for the resized image's new path answered: granted, [callback] resizes it (FunctionBooleanCallback 2). */
    @JvmStatic
    fun onResizeWriteAccess(callback: () -> Any?, granted: Boolean): Any {
        if (granted) {
            callback()
        }
        return Unit
    }

    /** Write access at a screen's start answered: refused, the screen says so and closes (OrdinaryEventCallback 0). */
    @JvmStatic
    fun onStartWriteAccess(event: OrdinaryEvent, granted: Boolean): Any {
        if (!granted) {
            event.toast(event.getString(com.welbetor.genralpart.R.string.no_storage_permissions))
            event.finish()
        }
        return Unit
    }

    /** Write access to [file] answered: when granted it is resized in place to its size in [sizes]; [callback] runs after. */
    @JvmStatic
    fun resizeInPlaceIfGranted(activity: OrdinaryEvent, file: File, sizes: Map<*, *>, callback: kotlin.jvm.functions.Function0<*>, granted: Boolean): Any {
        // Sizes are looked up by absolute path; a missing or non-Point entry means nothing is
        // resized.
        val size = sizes[file.absolutePath] as? Point
        if (!granted || size == null) {
            // In this case the callback is not run either.
            return Unit
        }
        // The source and target paths are the same, so the resized image overwrites the original.
        return scaleAndSaveImage(activity, file.absolutePath, { callback.invoke() }, size, file.absolutePath)
    }

    /** Writes [bitmap] to [out] in the format of [file]'s extension; [saved] keeps the path and [callback] gets it. */
    @JvmStatic
    fun writeBitmap(callback: (Any?) -> Any?, bitmap: Bitmap, file: File, saved: Ref.ObjectRef<*>, out: OutputStream): Any? {
        // The extension is lowercased first, so "IMG.JPG" becomes jpg and falls to the else
        // branch, which is JPEG.
        val format = when (file.extension.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        // use closes the stream whether or not compress succeeds.
        val written = out.use { bitmap.compress(format, 90, it) }
        @Suppress("UNCHECKED_CAST")
        (saved as Ref.ObjectRef<Any?>).element = if (written) file.absolutePath else null
        return callback(saved.element)
    }

    /** Files changed on disk: the media index learns their new state. */
    @JvmStatic
    fun rescanItems(activity: OrdinaryEvent, items: ArrayList<FileDirItem>): Any {
        // All paths are sent to the index together in one call.
        activity.rescanPaths(items.map { it.path })
        return Unit
    }

    /** A file was written: it is added to the media index. */
    @JvmStatic
    fun rescanFile(activity: OrdinaryEvent, file: File): Any {
        activity.rescanPaths(listOf(file.absolutePath))
        return Unit
    }

    /**
     * Hidden items shown for now: when their protection is on, its PIN, pattern or fingerprint is
     * asked first (ExtensionTripleFunction 2), then [callback].
     */
    @JvmStatic
    fun handleHiddenFolderPasswordProtection(activity: Activity, callback: () -> Any?) {
        val config = activity.config
        // With protection off, the callback runs at once on the caller's thread.
        if (config.isHiddenPasswordProtectionOn) {
            integrityReadme(activity, config.hiddenPasswordHash, config.hiddenProtectionType, ExtensionTripleFunction(2, callback) as (String, Int, Boolean) -> Unit)
        } else {
            callback()
        }
    }
}
