/*
 * Copies or moves a list of file items into one folder, on a background thread. execute decides
 * for each top-level item, from the conflict answers, whether and where to copy it, then calls
 * copy, which splits into copyDirectory and copyFile. A folder's children come back through
 * onItemsFound with countIt false, so only top-level items raise copiedCount. All these steps
 * share copiedCount and failed, which are read once at the end on the UI thread to pick the toast
 * and call listener. mergeByRenaming is a separate merge that renames files instead of copying
 * them, used by OrdinaryEvent.onItemsReady.
 */
package com.welbetor.genralpart.dynamic

import app.dispatch.ValueDispatcher
import androidx.core.util.Pair
import com.welbetor.genralpart.R
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.events.OrdinaryEvent.Companion.getConflictResolution
import com.welbetor.genralpart.extensions.ActivityCallSupplier
import com.welbetor.genralpart.extensions.createDirectorySync
import com.welbetor.genralpart.extensions.deleteFileSync
import com.welbetor.genralpart.extensions.ensureBackgroundThread
import com.welbetor.genralpart.extensions.getAlternativeFile
import com.welbetor.genralpart.extensions.getFileItems
import com.welbetor.genralpart.extensions.getMimeTypeFromPath
import com.welbetor.genralpart.extensions.moveInMediaStore
import com.welbetor.genralpart.extensions.moveFavorites
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.helpers.CONFLICT_KEEP_BOTH
import com.welbetor.genralpart.helpers.CONFLICT_MERGE
import com.welbetor.genralpart.helpers.CONFLICT_OVERWRITE
import com.welbetor.genralpart.helpers.CONFLICT_SKIP
import com.welbetor.genralpart.poser.FileDirItem
import java.io.File

/**
 * The copy or move job: in the background, each item goes into the destination as its conflict
 * answer says (skip, overwrite, merge into the folder there, keep both under a new name); folders
 * go item by item; a move removes each source once it is copied. When done it says how it went
 * and [listener] gets (destination, items done, all done).
 */
class DuplicateDynamic(
    val activity: OrdinaryEvent,
    val copyOnly: Boolean,
    val copyMediaOnly: Boolean,
    val conflictResolutions: LinkedHashMap<String, Int>,
    val copyHidden: Boolean,
    val listener: (destinationPath: String, copiedCount: Int, copiedAll: Boolean) -> Any?
) {
    /**
     * Counts top-level items that finished. A folder with ten files adds one.
     */
    private var copiedCount = 0
    /**
     * Any step can set this and nothing clears it, so one failure makes the whole job partial.
     */
    private var failed = false

    fun execute(pair: Pair<ArrayList<FileDirItem>, String>) {
        // A null list or destination returns without a toast, and listener is never called.
        val files = pair.first ?: return
        // Trailing slashes are trimmed, so "/a/b/" plus name "x" gives "/a/b/x", the same key
        // format checkConflicts stored.
        val destination = (pair.second ?: return).trimEnd('/')
        ensureBackgroundThread {
            for (file in files) {
                val newPath = "$destination/${file.name}"
                val exists = File(newPath).exists()
                // 0 stands for "nothing there". getConflictResolution returns CONFLICT_SKIP for a
                // path it has no answer for, so a target that appeared after the questions were
                // asked is skipped.
                val resolution = if (exists) getConflictResolution(conflictResolutions, newPath) else 0
                when {
                    // A skipped item neither counts nor fails, so an all-skip job still reports
                    // success.
                    exists && resolution == CONFLICT_SKIP -> continue
                    exists && resolution == CONFLICT_KEEP_BOTH -> copy(file, getAlternativeFile(newPath).absolutePath)
                    // Merging a folder into an existing folder copies into it without deleting
                    // anything. Merging where either side is a file falls through to the overwrite
                    // branch below.
                    exists && resolution == CONFLICT_MERGE && file.isDirectory && File(newPath).isDirectory -> copy(file, newPath)
                    exists && (resolution == CONFLICT_OVERWRITE || resolution == CONFLICT_MERGE) -> {
                        // The old target is deleted first, so the copy writes to a free path.
                        activity.deleteFileSync(newPath)
                        copy(file, newPath)
                    }
                    else -> copy(file, newPath)
                }
            }
            activity.runOnUiThread {
                // The order of the cases matters. Nothing copied with a failure gives
                // copy_move_failed. For example, three files copied where one fails gives
                // copying_success_partial. Nothing copied and no failure (all skipped) gives a
                // success message.
                val message = when {
                    copiedCount == 0 && failed -> R.string.copy_move_failed
                    copyOnly && failed -> R.string.copying_success_partial
                    copyOnly -> R.string.copying_success
                    failed -> R.string.moving_success_partial
                    else -> R.string.moving_success
                }
                activity.toast(activity.getString(message))
                // copiedAll is just !failed, so skipped or media-filtered items still give true.
                listener(destination, copiedCount, !failed)
            }
        }
    }

    private fun copy(source: FileDirItem, destinationPath: String) {
        if (source.isDirectory) {
            copyDirectory(source, destinationPath)
        } else {
            copyFile(source, destinationPath)
        }
    }

    private fun copyDirectory(source: FileDirItem, destinationPath: String, countIt: Boolean = true) {
        // An existing folder is reused, which lets a merge work. If creating the folder fails, the
        // job is marked failed and nothing in this folder is copied or counted.
        if (!File(destinationPath).isDirectory && !activity.createDirectorySync(destinationPath)) {
            failed = true
            return
        }
        // The checks below read failed as it stands once this call returns.
        ValueDispatcher(destinationPath, this, source, 1).invoke(activity.getFileItems(source.path, copyHidden))
        if (!copyOnly && !failed) {
            // A move deletes the source folder only when it is now empty (a null listing counts as
            // empty) and the delete succeeds. A child left behind, such as a file that already
            // existed at the target, keeps the folder and marks the move partial.
            onConfirmResult(this, File(source.path).list()?.isEmpty() != false && activity.deleteFileSync(source.path))
        }
        // Nested folders pass countIt false, so only the top-level folder is counted.
        if (!failed && countIt) {
            copiedCount++
        }
    }

    private fun copyFile(source: FileDirItem, destinationPath: String, countIt: Boolean = true) {
        // With copyMediaOnly, a file whose MIME type starts with neither "image" nor "video" is
        // passed over. It is not counted and not failed.
        if (copyMediaOnly && getMimeTypeFromPath(source.path).let { !it.startsWith("image") && !it.startsWith("video") }) {
            return
        }
        ActivityCallSupplier(activity, source.path, destinationPath, { copied: Boolean, _: Boolean ->
            if (!copied) {
                failed = true
            } else {
                if (countIt) {
                    copiedCount++
                }
                // A move deletes the source only after its copy succeeded. A failed delete marks
                // the job partial through onConfirmResult, and the favourite entry follows the
                // file to its new path.
                if (!copyOnly) {
                    onConfirmResult(this, activity.deleteFileSync(source.path))
                    moveFavorites(activity, source.path, destinationPath)
                }
            }
        }, 5).invoke()
    }

    companion object {
        /** The items of a folder being copied: each goes into the copy of the folder; names there already are left alone. */
        @JvmStatic
        fun onItemsFound(destinationPath: String, task: DuplicateDynamic, source: FileDirItem, children: ArrayList<*>): Any {
            // Entries that are not FileDirItem are dropped.
            for (child in children.filterIsInstance<FileDirItem>()) {
                val newPath = "$destinationPath/${child.name}"
                // Subfolders always recurse, even when they already exist, because copyDirectory
                // reuses an existing folder. A file whose name is taken is left alone without
                // failing, so on a move its source stays and its parent folder cannot be removed.
                if (child.isDirectory) {
                    task.copyDirectory(child, newPath, false)
                } else if (!File(newPath).exists()) {
                    task.copyFile(child, newPath, false)
                }
            }
            return Unit
        }

        /** A moved source was removed (or not: then the move did not fully happen). */
        @JvmStatic
        fun onConfirmResult(task: DuplicateDynamic, deleted: Boolean): Any {
            if (!deleted) {
                task.failed = true
            }
            return Unit
        }

        /** Moves what [source] holds into the folder [destination] by renaming, keeping what is there already. */
        fun mergeByRenaming(event: OrdinaryEvent, source: File, destination: File) {
            // listFiles gives null when source is not a readable folder, and then nothing is
            // moved.
            source.listFiles()?.forEach { child ->
                val target = File(destination, child.name)
                // Folder onto folder recurses. Anything else moves only when the name is free, and
                // a taken name leaves the child in the source.
                if (child.isDirectory && target.isDirectory) {
                    mergeByRenaming(event, child, target)
                } else if (!target.exists() && child.renameTo(target)) {
                    // MediaStore is updated only after a rename that succeeded.
                    moveInMediaStore(event, child.absolutePath, target.absolutePath)
                }
            }
            // The source is deleted only once it is empty. For example, one child left because its
            // name was taken keeps the source folder.
            if (source.list()?.isEmpty() == true) {
                source.delete()
            }
        }
    }
}
