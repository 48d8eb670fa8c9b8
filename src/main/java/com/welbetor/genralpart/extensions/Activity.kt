/*
 * Holds the Activity and Context extensions that file screens share: sideload detection, theme
 * colour lookup, dialog theming and the file operations rename, new folder, copy, delete, share,
 * open with and properties. Every writing operation first passes handleWriteAccess, which leads to
 * the storage permission, the all-files settings page or the system folder picker. Its callback
 * then starts the work through index-numbered holder objects that run on a background thread via
 * ensureBackgroundThread. Results return to the screen's thread through runOnUiThread,
 * DispatchRunnable, BooleanResultRunnable or EventRunnable. The top-level functions with an event
 * or activity parameter are the bodies that those holders call back into.
 */
@file:JvmName("ActivityKt")

package com.welbetor.genralpart.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeTitleBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.events.OrdinarySupplier
import com.welbetor.gallery.pro.extensions.ActivityRunnable
import com.welbetor.gallery.pro.extensions.ContextComparableSupplier
import com.welbetor.gallery.pro.extensions.FileDirItemCallback
import com.welbetor.gallery.pro.extensions.FileDirItemSupplier
import com.welbetor.gallery.pro.extensions.OrdinaryStringSupplier
import com.welbetor.gallery.pro.extensions.ExtensionTripleFunction
import com.welbetor.genralpart.helpers.BaseConfig
import com.welbetor.genralpart.helpers.WRITE_ACCESS_OTG
import com.welbetor.genralpart.helpers.WRITE_ACCESS_SD
import com.welbetor.genralpart.helpers.favorites
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.readme.AppSideLoadReadme
import com.welbetor.genralpart.readme.DesclaimerReadme
import com.welbetor.genralpart.readme.PermissionRequiredReadme
import com.welbetor.genralpart.readme.SureAdvanceReadme
import com.welbetor.genralpart.readme.WriteAccessReadme
import com.welbetor.genralpart.readme.integrityReadme
import com.welbetor.genralpart.watch.MyAppCompatCheckbox
import com.welbetor.genralpart.watch.MyCompatRadioButton
import com.welbetor.genralpart.watch.MyFloatingActionButton
import com.welbetor.genralpart.watch.MyTextInputLayout
import com.welbetor.genralpart.watch.MyTextView
import java.io.File

/** Installers that count as a store: anything else is a sideloaded install. */
val STORE_INSTALLERS = listOf("com.android.vending", "com.google.android.feedback")

/**
 * Looks up who installed the app, stores the answer and shows the sideloading notice when it did
 * not come from a store. True means the caller stops there.
 */
fun checkAppSideloading(activity: Activity): Boolean {
    // getInstallerPackageName is deprecated but still answers here.
    @Suppress("DEPRECATION")
    val installer = activity.packageManager.getInstallerPackageName(activity.packageName)
    // A null installer is not in the list, so an install with no recorded installer counts as
    // sideloaded.
    val sideloaded = installer !in STORE_INSTALLERS
    // The status is stored on both outcomes, so a later read sees the latest check.
    activity.getBaseConfig().appSideloadingStatus =
        if (sideloaded) BaseConfig.SIDELOADING_TRUE else BaseConfig.SIDELOADING_FALSE
    if (sideloaded) {
        showSideloadingDialog(activity)
    }
    return sideloaded
}

fun showSideloadingDialog(activity: Activity) {
    // The lambda finishes the activity whenever AppSideLoadReadme calls it back.
    AppSideLoadReadme(activity) {
        activity.finish()
    }
}

/** The theme colours as functions, for callers that ask for them this way (properPrimaryColor and the like). */
fun Activity.getProperPrimaryColor(): Int = getBaseConfig().primaryColor

fun Activity.getProperTextColor(): Int = getBaseConfig().textColor

fun Activity.getProperBackgroundColor(): Int = getBaseConfig().backgroundColor

/** Opens [url] in whatever app views it, or says that none can. */
fun Activity.launchViewIntent(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        toast(getString(R.string.no_app_found))
    }
}

/** The app's page in the store app, or in the browser when no store app is there. */
fun Activity.redirectToRateUs() {
    try {
        // The suffix is dropped so that a build whose package ends in .debug opens the page of the
        // package without it; for example, a.b.debug becomes a.b.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName.removeSuffix(".debug")}")))
    } catch (e: ActivityNotFoundException) {
        launchViewIntent(storeUrl)
    }
}

// ---- File operations: the shared dialogs' frame, the permission step, rename, delete, new folder,
// share, open with and properties, and the steps that the extensions holders defer ----

/**
 * Shows a dialog built on [builder] around [view], in the user's colours: background, title and
 * texts, and the buttons in the primary colour. [callback] gets the shown dialog.
 */
fun Activity.setupDialogStuff(
    view: View,
    builder: AlertDialog.Builder,
    titleId: Int = 0,
    titleText: String = "",
    cancelOnTouchOutside: Boolean = true,
    callback: ((alertDialog: AlertDialog) -> Unit)? = null
) {
    // A dialog cannot be shown on a finishing or destroyed activity, so nothing is shown and
    // callback never runs.
    if (isDestroyed || isFinishing) {
        return
    }
    val config = getBaseConfig()
    if (view is ViewGroup) {
        // Only ViewGroups are walked; a single view passed as the content keeps its own colours.
        updateTextColors(view)
    }
    if (titleId != 0 || titleText.isNotEmpty()) {
        val title = ReadmeTitleBinding.inflate(layoutInflater).dialogTitleTextview
        // A title resource id wins over titleText when both are given.
        title.text = if (titleId != 0) getString(titleId) else titleText
        title.setTextColor(config.textColor)
        builder.setCustomTitle(title)
    }
    builder.setView(view)
    builder.create().apply {
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        // The window background takes the user's background colour, so the dialog matches the
        // screens.
        window?.setBackgroundDrawable(ColorDrawable(config.backgroundColor))
        show()
        // AlertDialog creates its buttons when shown, so colouring must follow show(). getButton
        // answers null for a button that was never set, hence the safe call.
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL).forEach {
            getButton(it)?.setTextColor(config.primaryColor)
        }
        // The callback gets the dialog only after it is shown and coloured, so it can change
        // buttons or listeners safely.
        callback?.invoke(this)
    }
}

/** Colours the app's own views inside [viewGroup] with the user's text, primary and background colours. */
fun Context.updateTextColors(viewGroup: ViewGroup) {
    val config = getBaseConfig()
    val textColor = config.textColor
    val primaryColor = config.primaryColor
    val backgroundColor = config.backgroundColor
    for (index in 0 until viewGroup.childCount) {
        // The app's widgets are tested before ViewGroup. A matched widget is coloured and not
        // descended into, and any other group is walked recursively. The group passed in is never
        // coloured itself.
        when (val child = viewGroup.getChildAt(index)) {
            is MyTextView -> child.setColors(textColor, primaryColor, backgroundColor)
            is MyCompatRadioButton -> child.setColors(textColor, primaryColor, backgroundColor)
            is MyAppCompatCheckbox -> child.setColors(textColor, primaryColor, backgroundColor)
            is MyTextInputLayout -> child.setColors(textColor, primaryColor, backgroundColor)
            is MyFloatingActionButton -> child.setColors(textColor, primaryColor, backgroundColor)
            is ViewGroup -> updateTextColors(child)
        }
    }
}

/**
 * The permission step of every file operation: the storage permission (asked for before Android
 * 11, granted in the settings from then on), then, on an SD card or a USB drive, the folder tree
 * that the user grants once through the system picker. [callback] learns whether to go on.
 */
fun OrdinaryEvent.handleWriteAccess(path: String, callback: (granted: Boolean) -> Any?) {
    when {
        // Before Android 11 the permission is asked for. On a grant the function calls itself
        // again so that the remaining checks, such as the document tree, still run.
        !hasStoragePermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R ->
            handlePermission(OrdinaryEvent.PERMISSION_WRITE_STORAGE, EventConfirmFunction(this, 0) { granted: Boolean ->
                if (granted) handleWriteAccess(path, callback) else callback(false)
            })
        // From Android 11 on the app cannot ask directly. It points to the settings page and
        // reports false at once, so the operation stops.
        !hasStoragePermission() -> {
            PermissionRequiredReadme(this, R.string.storage_permission_required, { openAllFilesSettings() })
            callback(false)
        }
        // On an SD card or USB drive, plain file access is not enough and a granted document tree
        // is needed.
        needsDocumentTree(path) -> {
            val isOTG = isPathOnOTG(path)
            WriteAccessReadme(this, if (isOTG) WRITE_ACCESS_OTG else WRITE_ACCESS_SD) {
                val requestCode = if (isOTG) OrdinaryEvent.OPEN_DOCUMENT_TREE_OTG else OrdinaryEvent.OPEN_DOCUMENT_TREE_SD
                // The waiting step is stored in funAfterSAFPermission before the picker request
                // goes out, so the result can reach it with the right request code and isOTG.
                funAfterSAFPermission = ActivityBooleanFunction(this, requestCode, isOTG, callback)
                OrdinarySupplier(this, if (isOTG) 1 else 0).invoke()
            }
        }
        else -> callback(true)
    }
}

/** The app's details page, where a refused permission can still be granted. */
fun Activity.openAppSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

/** The system page where the user lets the app manage all files (the app's details before Android 11). */
fun Activity.openAllFilesSettings() {
    val uri = Uri.fromParts("package", packageName, null)
    // ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION exists from Android 11. If no activity handles
    // it, the app details page is opened instead.
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
    }
}

/**
 * The system folder picker answered: the granted tree must be the root of the SD card (or USB
 * drive), else it is dropped and the user is told to pick the root.
 */
fun onActivityResultValue(activity: Activity, isOTG: Boolean, requestCode: Int, callback: (Boolean) -> Any?, result: Any?): Any {
    val config = activity.getBaseConfig()
    // The request code decides which stored tree is checked, the one for the USB drive or the one
    // for the SD card.
    val tree = if (requestCode == OrdinaryEvent.OPEN_DOCUMENT_TREE_OTG) config.OTGTreeUri else config.sdTreeUri
    val treeId = if (tree.isEmpty()) "" else DocumentsContract.getTreeDocumentId(Uri.parse(tree))
    // For example, a tree id of 1234-5678: with a removable root of /storage/1234-5678 counts as
    // the root. A tree id of 1234-5678:DCIM does not end with a colon, so it is a subfolder and is
    // rejected.
    val isRoot = treeId.endsWith(":") && activity.removableRoots.any { it.endsWith("/" + treeId.removeSuffix(":")) }
    // A positive picker result alone is not enough; the tree must also be a root.
    val granted = result == true && isRoot
    if (result == true && !isRoot) {
        // The stored tree is cleared, so the next attempt asks the picker again instead of
        // trusting a subfolder grant.
        if (requestCode == OrdinaryEvent.OPEN_DOCUMENT_TREE_OTG) config.OTGTreeUri = "" else config.sdTreeUri = ""
        activity.toast(activity.getString(if (isOTG) R.string.wrong_root_selected_usb else R.string.wrong_root_selected), Toast.LENGTH_LONG)
    }
    callback(granted)
    return Unit
}

// Rename

/**
 * Renames [oldPath] to [newPath] after the permission step, in the background; [callback] gets
 * (renamed, false) on the screen's thread. When one of several files fails, no message shows.
 */
fun OrdinaryEvent.renameFile(
    oldPath: String,
    newPath: String,
    isRenamingMultipleFiles: Boolean,
    callback: ((success: Boolean, android30Format: Boolean) -> Any?)? = null
) {
    // Without a callback, results go to a no-op, so the report paths below never check for null.
    val result: (Boolean, Boolean) -> Any? = callback ?: { _, _ -> Unit }
    val newName = newPath.substringAfterLast('/')
    // The checks run in order and the first that fails picks the failure code and message. -1
    // means all passed. For example, a missing source reports missing even if the new name is
    // invalid too.
    val (failure, message) = when {
        !File(oldPath).exists() -> 5 to getString(R.string.source_file_doesnt_exist, oldPath)
        // trimEnd lets a root given with a trailing slash match the stored root path as well.
        oldPath.trimEnd('/') == internalStoragePath || removableRoots.contains(oldPath.trimEnd('/')) -> 7 to getString(R.string.rename_root_error)
        !isAValidFilename(newName) -> 4 to getString(R.string.invalid_name)
        // A change of letter case only skips the name-taken check, since on a case-insensitive
        // file system the new path already exists as the old file.
        !oldPath.equals(newPath, ignoreCase = true) && File(newPath).exists() -> 3 to getString(R.string.name_taken)
        else -> -1 to null
    }
    when {
        // Within a batch, any failure is reported under one shared code with no message, so there
        // is no toast for each file.
        failure != -1 && isRenamingMultipleFiles -> postResult(result, 1, null)
        failure != -1 -> postResult(result, failure, message)
        // An identical path reports success without touching the file system.
        oldPath == newPath -> postResult(result, 0, null)
        // Case-only renames, renames on removable storage and all others go to the permission step
        // with differently built ActivityFunction holders.
        oldPath.equals(newPath, ignoreCase = true) -> handleWriteAccess(oldPath, ActivityFunction(this, oldPath, result, newPath))
        isPathOnRemovable(oldPath) -> handleWriteAccess(oldPath, ActivityFunction(this, oldPath, newPath, result))
        else -> handleWriteAccess(oldPath, ActivityFunction(this, result, oldPath, newPath))
    }
}

/** On the screen's thread: an optional message, then the result at call site [kind] (see the runners below). */
private fun OrdinaryEvent.postResult(callback: (Boolean, Boolean) -> Any?, kind: Int, message: String?) {
    // Any message is shown before the result is dispatched, and both happen on the screen's
    // thread.
    runOnUiThread {
        message?.let { toast(it) }
        DispatchRunnable(callback, kind).run()
    }
}

/** Write access for a rename on the device's storage: a file or a folder is renamed in the background. */
fun onRenameAccess(event: OrdinaryEvent, oldPath: String, newPath: String, callback: (Boolean, Boolean) -> Any?, granted: Boolean): Any {
    if (!granted) {
        event.postResult(callback, 6, event.getString(R.string.no_storage_permissions))
    } else {
        // The kind number passed to ActivityCallSupplier selects the folder or the file background
        // step.
        ensureBackgroundThread(ActivityCallSupplier(event, oldPath, newPath, callback, if (File(oldPath).isDirectory) 1 else 0))
    }
    return Unit
}

/** Write access for a rename on an SD card or USB drive: it goes through the document tree. */
fun onRemovableRenameAccess(event: OrdinaryEvent, oldPath: String, newPath: String, callback: (Boolean, Boolean) -> Any?, granted: Boolean): Any {
    if (!granted) {
        event.postResult(callback, 6, event.getString(R.string.no_storage_permissions))
    } else {
        ensureBackgroundThread(ActivityCallSupplier(event, oldPath, newPath, callback, 3))
    }
    return Unit
}

/** Write access for a rename that only changes letter case: it goes through a temporary name. */
fun onCaseRenameAccess(event: OrdinaryEvent, oldPath: String, newPath: String, callback: (Boolean, Boolean) -> Any?, granted: Boolean): Any {
    if (!granted) {
        event.postResult(callback, 6, event.getString(R.string.no_storage_permissions))
    } else {
        ensureBackgroundThread(ActivityCallSupplier(event, oldPath, newPath, callback))
    }
    return Unit
}

/**
 * On success, the media index and the favourites follow the new path before the caller hears of
 * it.
 */
private fun OrdinaryEvent.renamed(oldPath: String, newPath: String, callback: (Boolean, Boolean) -> Any?, renamed: Boolean) {
    if (renamed) {
        moveInMediaStore(this, oldPath, newPath)
        moveFavorites(this, oldPath, newPath)
        postResult(callback, 0, null)
    } else {
        postResult(callback, 2, getString(R.string.rename_error, oldPath.substringAfterLast('/')))
    }
}

/** Background: renames a file on the device's storage. */
fun renameFileBg(event: OrdinaryEvent, oldPath: String, newPath: String, callback: (Boolean, Boolean) -> Any?): Any {
    event.renamed(oldPath, newPath, callback, File(oldPath).renameTo(File(newPath)))
    return Unit
}

/** Background: renames a folder on the device's storage; the media index follows all it holds. */
fun renameFolderBg(event: OrdinaryEvent, oldPath: String, newPath: String, callback: (Boolean, Boolean) -> Any?): Any {
    // The files below the folder are listed before the rename, because their old paths no longer
    // exist afterwards.
    val children = File(oldPath).walkTopDown().filter { it.isFile }.map { it.absolutePath }.toList()
    val renamed = File(oldPath).renameTo(File(newPath))
    if (renamed) {
        // Each old file path is dropped from the media index. renamed() then rescans the folder's
        // new path.
        children.forEach { event.deleteFromMediaStore(it) }
    }
    event.renamed(oldPath, newPath, callback, renamed)
    return Unit
}

/** Background: a change of letter case only, through a temporary name (some file systems ignore case). */
fun renameCaseBg(event: OrdinaryEvent, oldPath: String, newPath: String, callback: (Boolean, Boolean) -> Any?): Any {
    // The temporary name starts with a dot and sits in the same folder, so both steps are renames
    // within one directory.
    val temp = File(File(oldPath).parent, ".${System.currentTimeMillis()}.tmp")
    // The second rename runs only if the first succeeded, because && short-circuits.
    val renamed = event.renameFileSync(oldPath, temp.absolutePath) && event.renameFileSync(temp.absolutePath, newPath)
    event.renamed(oldPath, newPath, callback, renamed)
    return Unit
}

/** Background: renames on an SD card or USB drive through its document tree. */
fun renameOnRemovableBg(event: OrdinaryEvent, oldPath: String, newPath: String, callback: (Boolean, Boolean) -> Any?): Any {
    event.renamed(oldPath, newPath, callback, event.renameFileSync(oldPath, newPath))
    return Unit
}

// New folder

/** Makes the folder [name] in [parent] after the permission step; [callback] gets (created, existed already). */
fun OrdinaryEvent.createFolder(parent: String, name: String, callback: (created: Boolean, existed: Boolean) -> Any?) {
    // The permission step checks the path of the new folder, so a folder on removable storage
    // leads to the tree picker.
    handleWriteAccess("${parent.trimEnd('/')}/$name") { granted ->
        if (granted) {
            ensureBackgroundThread(ActivityCallSupplier(this, parent, name, callback, 4))
        } else {
            postResult(callback, 6, getString(R.string.no_storage_permissions))
        }
    }
}

/** Background: makes the folder, and the media index learns about it. */
fun makeFolderBg(event: OrdinaryEvent, parent: String, name: String, callback: (Boolean, Boolean) -> Any?): Any {
    val path = "${parent.trimEnd('/')}/$name"
    when {
        // An existing file or folder with that name counts as taken, and nothing is created.
        File(path).exists() -> event.postResult(callback, 9, event.getString(R.string.name_taken))
        event.createDirectorySync(path) -> {
            rescanPath(event, path)
            event.postResult(callback, 8, null)
        }
        else -> event.postResult(callback, 10, event.getString(R.string.could_not_create_folder, path))
    }
    return Unit
}

// Copy of one file, the step that copying and moving repeat

/** Background: copies one file, stream to stream, keeping its date; [callback] gets (copied, false) at once. */
fun copyFileBg(event: OrdinaryEvent, source: String, destination: String, callback: (Boolean, Boolean) -> Any?): Any {
    val copied = try {
        // The streams come through the event's sync helpers, so the same code serves internal and
        // removable storage.
        val input = event.getFileInputStreamSync(source)
        val output = event.getFileOutputStreamSync(destination, getMimeTypeFromPath(source))
        // If only one stream opened, it is closed before reporting failure.
        if (input == null || output == null) {
            input?.close()
            output?.close()
            false
        } else {
            // use closes both streams even when copyTo throws. The exception is then caught below
            // as a failed copy.
            input.use { inStream -> output.use { outStream -> inStream.copyTo(outStream) } }
            // The copy keeps the source's modification time.
            File(destination).setLastModified(File(source).lastModified())
            true
        }
    } catch (e: Exception) {
        false
    }
    if (copied) {
        rescanPath(event, destination)
    }
    // The callback runs on this background thread, not through runOnUiThread.
    callback(copied, false)
    return Unit
}

/** Background: the media index forgets the old path and learns the new one. */
fun moveInMediaStore(activity: Activity, oldPath: String, newPath: String): Any {
    // The old entry is forgotten first, then the new path is scanned in.
    activity.deleteFromMediaStore(oldPath)
    activity.rescanPaths(listOf(newPath))
    return Unit
}

/** Background: favourite folders at or below the old path move with it. */
fun moveFavorites(activity: Activity, oldPath: String, newPath: String): Any {
    val config = activity.getBaseConfig()
    val favorites = config.favorites
    // For example, with oldPath /a/b and newPath /a/x, the favourites /a/b and /a/b/c become /a/x
    // and /a/x/c. /a/bc stays, because a match needs the slash after the old path.
    if (favorites.any { it == oldPath || it.startsWith("$oldPath/") }) {
        // A new set is assigned, so the config setter stores the change. The set is only rewritten
        // when some favourite matches.
        config.favorites = favorites.mapTo(HashSet()) { favorite ->
            if (favorite == oldPath || favorite.startsWith("$oldPath/")) newPath + favorite.removePrefix(oldPath) else favorite
        }
    }
    return Unit
}

/** Background: the media index learns about a new or changed path. */
fun rescanPath(activity: Activity, path: String): Any {
    activity.rescanPaths(listOf(path))
    return Unit
}

/** Background: the media index forgets a deleted path. */
fun forgetInMediaStore(activity: Activity, path: String): Any {
    activity.deleteFromMediaStore(path)
    return Unit
}

// The results of a rename or a new folder at each place that reports one, on the screen's thread

/** Renamed. */
fun reportRenamed(callback: (Boolean, Boolean) -> Any?) {
    callback(true, false)
}

/** One of several files could not be renamed (no message of its own). */
fun reportOneRenameFailed(callback: (Boolean, Boolean) -> Any?) {
    callback(false, false)
}

/** The file system refused the rename. */
fun reportRenameRefused(callback: (Boolean, Boolean) -> Any?) {
    callback(false, false)
}

/** The new name is taken. */
fun reportNameTaken(callback: (Boolean, Boolean) -> Any?) {
    callback(false, false)
}

/** The new name is not a valid file name. */
fun reportInvalidName(callback: (Boolean, Boolean) -> Any?) {
    callback(false, false)
}

/** The file to rename is gone. */
fun reportSourceMissing(callback: (Boolean, Boolean) -> Any?) {
    callback(false, false)
}

/** No write access. */
fun reportNoWriteAccess(callback: (Boolean, Boolean) -> Any?) {
    callback(false, false)
}

/** A storage's root folder keeps its name. */
fun reportRootRename(callback: (Boolean, Boolean) -> Any?) {
    callback(false, false)
}

/** The new folder was made. */
fun reportFolderMade(callback: (Boolean, Boolean) -> Any?) {
    callback(true, false)
}

/** A folder of that name was there already. */
fun reportFolderExists(callback: (Boolean, Boolean) -> Any?) {
    callback(false, true)
}

/** The new folder could not be made. */
fun reportFolderNotMade(callback: (Boolean, Boolean) -> Any?) {
    callback(false, false)
}

// Delete

/** Asks whether to delete [files] (a folder with its content, or the selection), then deletes them. */
fun OrdinaryEvent.askConfirmDelete(files: List<FileDirItem>, allowDeleteFolder: Boolean = true, callback: ((deleted: Boolean) -> Any?)? = null) {
    // One file is named in the question; several are counted through the plural resource.
    val question = if (files.size == 1) {
        getString(R.string.deletion_confirmation, files.first().name)
    } else {
        resources.getQuantityString(R.plurals.delete_items, files.size, files.size)
    }
    // The delete protection comes before the question, so a failed check shows no confirmation at
    // all.
    handleDeletePasswordProtection {
        SureAdvanceReadme(this, question, positive = R.string.delete, negative = R.string.cancel) { confirmed ->
            EventConfirmFunction(this, 1) { _: Boolean -> deleteFiles(files, allowDeleteFolder, callback) }.invoke(confirmed)
        }
    }
}

/**
 * Deletes [files] after the permission step, in the background; [callback] learns on the screen's
 * thread whether anything was deleted. Folders go only when [allowDeleteFolder].
 */
fun OrdinaryEvent.deleteFiles(files: List<FileDirItem>, allowDeleteFolder: Boolean = false, callback: ((deleted: Boolean) -> Any?)? = null) {
    val result: (Boolean) -> Any? = callback ?: { Unit }
    val first = files.firstOrNull()
    // Write access is checked only for the first item's path, and that grant stands for the whole
    // list.
    when {
        // An empty list reports through BooleanResultRunnable at once, with no permission step.
        first == null -> BooleanResultRunnable(0, result).run()
        // If folders are not allowed, one folder in the selection stops the whole delete.
        !allowDeleteFolder && files.any { it.isDirectory } -> {
            toast(getString(R.string.cannot_delete_folders))
            BooleanResultRunnable(4, result).run()
        }
        else -> handleWriteAccess(first.path, FileListFunction(this, first.path, first, files, allowDeleteFolder, result))
    }
}

/** Deletes one file, or one folder after asking whether its content goes too. */
fun OrdinaryEvent.deleteFile(item: FileDirItem, allowDeleteFolder: Boolean = false, callback: ((deleted: Boolean) -> Any?)? = null) {
    val result: (Boolean) -> Any? = callback ?: { Unit }
    val proceed = FileListFunction(item, this, item.path, listOf(item), allowDeleteFolder, result)
    // A folder that still has children needs a second confirmation that its content goes too; an
    // empty folder goes without one.
    if (item.isDirectory && allowDeleteFolder && item.getDirectChildrenCount(true) > 0) {
        @Suppress("UNCHECKED_CAST")
        SureAdvanceReadme(this, getString(R.string.delete_folder_content_confirmation, item.name),
            callback = EventConfirmFunction(this, 2, FileDirItemCallback(this, item, allowDeleteFolder, result, 1)) as (Boolean) -> Unit)
    } else if (item.isDirectory && !allowDeleteFolder) {
        toast(getString(R.string.cannot_delete_folders))
        BooleanResultRunnable(4, result).run()
    } else {
        // Files and empty allowed folders go straight to the permission step.
        handleWriteAccess(item.path, proceed)
    }
}

/** Write access for deleting several items: they go in the background, the index forgets them. */
fun onDeleteItemsAccess(event: OrdinaryEvent, path: String, item: FileDirItem, files: List<*>, allowDeleteFolder: Boolean, callback: (Boolean) -> Any?, granted: Boolean): Any {
    if (!granted) {
        event.toast(event.getString(R.string.no_storage_permissions))
        BooleanResultRunnable(3, callback).run()
        return Unit
    }
    ensureBackgroundThread {
        // Entries that are not FileDirItems are dropped, and so are folders when they are not
        // allowed.
        val items = files.filterIsInstance<FileDirItem>().filter { allowDeleteFolder || !it.isDirectory }
        // Items are deleted one by one on this background thread. Each one's Boolean answer
        // decides whether it counts as deleted.
        val deleted = items.filter { ContextComparableSupplier(event, it, allowDeleteFolder, true, callback, 1).invoke() == true }
        // For example, with three items of which two went, deletedAll is false and deletedAny is
        // true, so the some-deleted path reports.
        event.runOnUiThread(ActivityRunnable(deleted.size == items.size, 2, FileDirItemCallback(event, item, deleted.isNotEmpty(), callback, 3)))
    }
    return Unit
}

/** Write access for deleting one item. */
fun onDeleteItemAccess(event: OrdinaryEvent, path: String, item: FileDirItem, files: List<*>, allowDeleteFolder: Boolean, callback: (Boolean) -> Any?, granted: Boolean): Any {
    if (!granted) {
        event.toast(event.getString(R.string.no_storage_permissions))
        BooleanResultRunnable(3, callback).run()
        return Unit
    }
    // A single item is deleted in the background by FileDirItemSupplier, which reports for itself.
    ensureBackgroundThread(FileDirItemSupplier(event, item, allowDeleteFolder, callback))
    return Unit
}

/** The answer to the storage permission asked before Android 11. */
fun onStoragePermissionAnswer(event: OrdinaryEvent, callback: (Boolean) -> Any?, granted: Boolean): Any {
    if (!granted) {
        event.toast(event.getString(R.string.no_storage_permissions))
    }
    callback(granted)
    return Unit
}

/** The answer to "delete these items?": yes deletes. */
fun onDeleteItemsAnswer(event: OrdinaryEvent, callback: (Boolean) -> Any?, confirmed: Boolean): Any {
    if (confirmed) {
        callback(true)
    }
    return Unit
}

/** The answer to "delete this folder with all it holds?": yes deletes. */
fun onDeleteFolderAnswer(event: OrdinaryEvent, callback: (Boolean) -> Any?, confirmed: Boolean): Any {
    if (confirmed) {
        callback(true)
    }
    return Unit
}

// The results of a delete at each place that reports one, on the screen's thread

/** All deleted. */
fun reportAllDeleted(callback: (Boolean) -> Any?) {
    callback(true)
}

/** Some deleted, some not. */
fun reportSomeDeleted(callback: (Boolean) -> Any?) {
    callback(true)
}

/** Nothing could be deleted. */
fun reportNoneDeleted(callback: (Boolean) -> Any?) {
    callback(false)
}

/** No write access. */
fun reportDeleteNoAccess(callback: (Boolean) -> Any?) {
    callback(false)
}

/** Folders may not be deleted here. */
fun reportFoldersNotDeleted(callback: (Boolean) -> Any?) {
    callback(false)
}

// Share, open with, properties

/** Shares [paths] with another app (one file or several), through the app's file provider. */
fun Activity.sharePaths(paths: List<String>) {
    // Only existing regular files are shared. FileProvider.getUriForFile throws
    // IllegalArgumentException for a path outside the provider's configured roots.
    val uris = paths.filter { File(it).isFile }.map { getFilePublicUri(it) }
    if (uris.isEmpty()) {
        toast(getString(R.string.no_items_found))
        return
    }
    val intent = Intent().apply {
        if (uris.size == 1) {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uris.first())
        } else {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        type = paths.map { getMimeTypeFromPath(it) }.distinct().singleOrNull() ?: "*/*"
        // The receiving app may read the content uris only through this grant.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    try {
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
    } catch (e: ActivityNotFoundException) {
        toast(getString(R.string.no_app_found))
    }
}

/** The content address other apps may read [path] through. */
fun Context.getFilePublicUri(path: String): Uri = FileProvider.getUriForFile(this, "$packageName.provider", File(path))

/** Shares one file, once it is known to be there. */
fun OrdinaryEvent.sharePath(path: String) {
    // The existence check runs off the main thread, and the share then happens on the screen's
    // thread through EventRunnable.
    ensureBackgroundThread(OrdinaryStringSupplier(this, path, 1))
}

/** Opens one file in an app the user picks, once it is known to be there. */
fun OrdinaryEvent.openPathWith(path: String) {
    ensureBackgroundThread(OrdinaryStringSupplier(this, path, 2))
}

/** Shows the properties of one file or folder, once it is known to be there. */
fun OrdinaryEvent.showFileProperties(path: String) {
    ensureBackgroundThread(OrdinaryStringSupplier(this, path, 3))
}

/** A message from a background step, shown. */
fun showMessage(event: OrdinaryEvent, message: String) {
    event.toast(message)
}

fun shareFile(event: OrdinaryEvent, path: String) {
    event.sharePaths(listOf(path))
}

fun openFileWith(event: OrdinaryEvent, path: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // The type comes from the file's extension, so the chooser lists apps that handle it.
        setDataAndType(event.getFilePublicUri(path), getMimeTypeFromPath(path))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    try {
        event.startActivity(Intent.createChooser(intent, event.getString(R.string.open_with)))
    } catch (e: ActivityNotFoundException) {
        event.toast(event.getString(R.string.no_app_found))
    }
}

fun showProperties(event: OrdinaryEvent, path: String) {
    DesclaimerReadme(event, path)
}

/** The file is gone. */
fun reportFileMissing(event: OrdinaryEvent, path: String) {
    event.toast(event.getString(R.string.source_file_doesnt_exist, path))
}

// Copy and move: the free space of the destination, and what is said when done

/** Background: free and total bytes of the device's own storage, to [callback] on the screen's thread. */
fun internalSpaceBg(event: OrdinaryEvent, callback: (Long, Long) -> Any?): Any {
    // StatFs reads the sizes in bytes, and they are handed back on the screen's thread.
    val stat = StatFs(event.internalStoragePath)
    event.runOnUiThread { callback(stat.availableBytes, stat.totalBytes) }
    return Unit
}

/** Background: free and total bytes of the removable storage, or -1 when it cannot be read. */
fun removableSpaceBg(event: OrdinaryEvent, callback: (Long, Long) -> Any?): Any {
    val root = event.removableRoots.firstOrNull()
    val stat = try {
        // With no removable root, or a root StatFs rejects, both sizes come back as -1.
        root?.let { StatFs(it) }
    } catch (e: IllegalArgumentException) {
        null
    }
    event.runOnUiThread { callback(stat?.availableBytes ?: -1L, stat?.totalBytes ?: -1L) }
    return Unit
}

/** Background (DispatchRunnable 2): free and total bytes of the USB drive, or -1 when it cannot be read, to [callback] on the screen's thread. */
fun OrdinaryEvent.runCallback(callback: (Long, Long) -> Any?) {
    // The first removable root that lies on the USB drive is used.
    val root = removableRoots.firstOrNull { isPathOnOTG(it) }
    val stat = try {
        root?.let { StatFs(it) }
    } catch (e: IllegalArgumentException) {
        null
    }
    runOnUiThread { callback(stat?.availableBytes ?: -1L, stat?.totalBytes ?: -1L) }
}

/** Copying ended (the job has said how it went): the caller goes on with the destination if anything arrived there. */
fun onCopyDone(callback: (String) -> Any?, destinationPath: String, copiedCount: Int, copiedAll: Boolean): Any {
    // If nothing was copied, the caller is not called, so it does not go on to an empty
    // destination.
    if (copiedCount > 0) {
        callback(destinationPath)
    }
    return Unit
}

/** Moving ended: the caller refreshes both places, even when only some items moved or none. */
fun onMoveDone(callback: (String) -> Any?, destinationPath: String, copiedCount: Int, copiedAll: Boolean): Any {
    // The destination is always reported after a move, whatever copiedCount is.
    callback(destinationPath)
    return Unit
}

/** An Int result (a number the user picked) handed on. */
fun forwardIntResult(value: Int?, callback: (Int) -> Any?): Any {
    // A null value is dropped and the callback does not run.
    value?.let { callback(it) }
    return Unit
}

/** Yes/no answers of work that needs no further step. */
fun onBooleanResult(result: Boolean): Any = Unit

fun onBooleanDone(result: Boolean): Any = Unit
// Background steps that RubbleDispatchFunction 3/4 and ActivityTask 2/3 run

/** Background: the media index learns a new entry; answers its Uri. */
fun insertInMediaStore(values: android.content.ContentValues, activity: Activity): Any {
    return try {
        // A null uri or any exception answers Unit instead of a Uri, so callers must check the
        // type.
        activity.contentResolver.insert(android.provider.MediaStore.Files.getContentUri("external"), values) ?: Unit
    } catch (e: Exception) {
        Unit
    }
}

/** Asks for storage write access; [callback] learns whether it was granted. */
fun askStorageAccess(event: OrdinaryEvent, callback: (Boolean) -> Any?): Any {
    // This is the plain permission request, with no document tree step.
    event.handlePermission(OrdinaryEvent.PERMISSION_WRITE_STORAGE, callback)
    return Unit
}

/** Background: the media index follows a renamed path; a renamed folder takes its favourites along. */
fun updateRenamedPath(activity: Activity, oldPath: String, newPath: String, isFolder: Boolean): Any {
    moveInMediaStore(activity, oldPath, newPath)
    // Only a folder takes its favourites along.
    if (isFolder) {
        moveFavorites(activity, oldPath, newPath)
    }
    return Unit
}

/** Deletes [files] (FileDirItems) after the permission step; [callback] learns whether anything went. */
fun deleteFileItems(event: OrdinaryEvent, files: List<*>, allowDeleteFolder: Boolean, callback: (Boolean) -> Any?): Any {
    // Entries that are not FileDirItems are dropped before the list reaches deleteFiles.
    event.deleteFiles(files.filterIsInstance<FileDirItem>(), allowDeleteFolder, callback)
    return Unit
}

// ---- Steps that the gallery's extension holders defer (ActivityRunnable, FileDirItemCallback,
// FileDirItemSupplier, ContextComparableSupplier, ExtensionTripleFunction, OrdinaryStringSupplier,
// StringBooleanCallback) ----

/** One item's delete answer from the background, on the screen's thread (ActivityRunnable 1). */
fun postItemDeleted(callback: (Boolean) -> Any?, deleted: Boolean) {
    callback(deleted)
}

/** Whether all of several items were deleted, on the screen's thread (ActivityRunnable 2). */
fun postItemsDeleted(callback: (Boolean) -> Any?, deletedAll: Boolean) {
    callback(deletedAll)
}

/** The system folder picker's write-access answer, handed to the waiting step (ActivityRunnable 3). */
fun postTreeAccess(callback: (Boolean) -> Any?, granted: Boolean) {
    callback(granted)
}

/**
 * Background: deletes one item (a folder only when [allowDeleteFolder]) and the media index forgets
 * it; true when it went. Alone (not one of several), its answer goes to [callback] on the screen's thread.
 */
fun deleteFileBg(event: OrdinaryEvent, item: FileDirItem, allowDeleteFolder: Boolean, callback: (Boolean) -> Any?, isDeletingMultipleFiles: Boolean): Any {
    // A folder that is not allowed is never passed to deleteFileSync, because && short-circuits.
    val deleted = (allowDeleteFolder || !item.isDirectory) && event.deleteFileSync(item.path)
    if (deleted) {
        forgetInMediaStore(event, item.path)
    }
    // In a batch the caller collects the Boolean return value instead, and no result is posted for
    // each item.
    if (!isDeletingMultipleFiles) {
        event.runOnUiThread(ActivityRunnable(deleted, 1, FileDirItemCallback(event, item, allowDeleteFolder, callback, 2)))
    }
    return deleted
}

/** Background, with write access: one item is deleted. */
fun deleteOneFileBg(event: OrdinaryEvent, item: FileDirItem, callback: (Boolean) -> Any?, allowDeleteFolder: Boolean): Any =
    ContextComparableSupplier(event, item, allowDeleteFolder, false, callback, 1).invoke() ?: Unit

/** The answer to "delete this folder with all it holds?": yes asks for write access, then deletes. */
fun onDeleteFolderConfirmed(event: OrdinaryEvent, item: FileDirItem, allowDeleteFolder: Boolean, callback: (Boolean) -> Any?, confirmed: Boolean): Any {
    if (confirmed) {
        event.handleWriteAccess(item.path, FileListFunction(item, event, item.path, listOf(item), allowDeleteFolder, callback))
    }
    return Unit
}

/** One item's delete ended: the caller learns it, or is told it could not be deleted. */
fun onItemDeleted(event: OrdinaryEvent, item: FileDirItem, allowDeleteFolder: Boolean, callback: (Boolean) -> Any?, deleted: Boolean): Any {
    // The reports differ only in the index passed to BooleanResultRunnable; a failure also names
    // the item.
    if (deleted) {
        BooleanResultRunnable(0, callback).run()
    } else {
        event.toast(event.getString(R.string.could_not_delete, item.name))
        BooleanResultRunnable(2, callback).run()
    }
    return Unit
}

/** Several items' delete ended: all, some, or none went ([item] is the first, named when none did). */
fun onItemsDeleted(event: OrdinaryEvent, item: FileDirItem, deletedAny: Boolean, callback: (Boolean) -> Any?, deletedAll: Boolean): Any {
    // deletedAll is checked first, so a batch where everything went never reports as only some.
    when {
        deletedAll -> BooleanResultRunnable(0, callback).run()
        deletedAny -> BooleanResultRunnable(1, callback).run()
        else -> {
            event.toast(event.getString(R.string.could_not_delete, item.name))
            BooleanResultRunnable(2, callback).run()
        }
    }
    return Unit
}

/** Asks for the delete protection (PIN, pattern or fingerprint) when it is on, then [callback]. */
fun Activity.handleDeletePasswordProtection(callback: () -> Any?) {
    val config = getBaseConfig()
    // With protection on, callback runs only after integrityReadme reports a match through
    // onDeleteProtectionChecked.
    if (config.isDeletePasswordProtectionOn) {
        @Suppress("UNCHECKED_CAST")
        integrityReadme(this, config.deletePasswordHash, config.deleteProtectionType, ExtensionTripleFunction(1, callback) as (String, Int, Boolean) -> Unit)
    } else {
        callback()
    }
}

/** The delete protection was answered: a match lets the delete go on. */
fun onDeleteProtectionChecked(callback: () -> Any?, hash: String, type: Int, success: Boolean): Any {
    // A failed check drops the operation silently.
    if (success) {
        callback()
    }
    return Unit
}

/** The hidden items' protection was answered (gallery handleHiddenFolderPasswordProtection): a match lets the step go on. */
fun onHiddenProtectionChecked(callback: () -> Any?, hash: String, type: Int, success: Boolean): Any {
    if (success) {
        callback()
    }
    return Unit
}

/** Background part of sharePath: the file is shared when it is still there. */
fun checkSharePath(event: OrdinaryEvent, path: String): Any {
    // File.exists runs off the main thread. The EventRunnable index then picks between sharing and
    // the missing-file message.
    event.runOnUiThread(EventRunnable(event, path, if (File(path).exists()) 1 else 4))
    return Unit
}

/** Background part of openPathWith. */
fun checkOpenPath(event: OrdinaryEvent, path: String): Any {
    event.runOnUiThread(EventRunnable(event, path, if (File(path).exists()) 2 else 4))
    return Unit
}

/** Background part of showFileProperties. */
fun checkPropertiesPath(event: OrdinaryEvent, path: String): Any {
    event.runOnUiThread(EventRunnable(event, path, if (File(path).exists()) 3 else 4))
    return Unit
}

/** Background: a new empty folder is made at [path] and the media index learns it; failure is told. */
fun createFolderBg(event: OrdinaryEvent, path: String): Any {
    // On success the media index learns the folder and no answer is sent. Only a failure reaches
    // the screen, as a message.
    if (event.createDirectorySync(path)) {
        rescanPath(event, path)
    } else {
        event.runOnUiThread(EventRunnable(event, event.getString(R.string.could_not_create_folder, path), 0))
    }
    return Unit
}

/** Write access for making the folder [path] (no answer wanted): granted, it is made in the background. */
fun onCreateFolderAccess(event: OrdinaryEvent, path: String, granted: Boolean): Any {
    if (granted) {
        // Index 4 of OrdinaryStringSupplier runs the folder creation in the background.
        ensureBackgroundThread(OrdinaryStringSupplier(event, path, 4))
    } else {
        event.toast(event.getString(R.string.no_storage_permissions))
    }
    return Unit
}

/** Writes a file named [name] of type [mimeType] in [document], a folder of a granted tree: [callback] gets its stream (null if it cannot be made) and the name. */
fun runDocumentAction(event: OrdinaryEvent, document: androidx.documentfile.provider.DocumentFile, mimeType: String, callback: (Any?, Any?) -> Any?, name: String): Any {
    // An existing file with that name in the tree folder is reused instead of creating a second
    // one.
    val file = document.findFile(name) ?: document.createFile(mimeType, name)
    // A null file gives a null stream, which the callback must handle.
    val stream = file?.let { event.contentResolver.openOutputStream(it.uri) }
    return callback(stream, name) ?: Unit
}

/** Write access to the first of [paths] answered: when granted, the file is opened for writing, through its document tree where it has one. */
fun onListResult(event: OrdinaryEvent, paths: List<*>, callback: (Any?, Any?) -> Any?, mimeType: String, granted: Boolean): Any {
    // Only the first path is used; any other entries in paths are ignored.
    val path = paths.firstOrNull() as? String
    if (!granted || path == null) {
        return callback(null, null) ?: Unit
    }
    val file = File(path)
    // On removable storage, the parent folder's DocumentFile is looked up, with the path itself as
    // a fallback when there is no parent.
    val folder = if (event.isPathOnRemovable(path)) event.getDocumentFile(file.parent ?: path, true) else null
    return if (folder != null) {
        app.dispatch.FunctionDispatcher(event, folder, mimeType, callback, file.name).invoke() ?: Unit
    } else {
        callback(event.getFileOutputStreamSync(path, mimeType), file.name) ?: Unit
    }
}

/** Write access to [destination] answered: when granted, [item] is copied there off the main thread; [callback] learns whether it worked. */
fun onFileDirResult(callback: (Any?) -> Any?, event: OrdinaryEvent, item: FileDirItem, destination: File, granted: Boolean): Any {
    if (!granted) {
        return callback(false) ?: Unit
    }
    ensureBackgroundThread {
        val copied = try {
            // With overwrite false, an existing target makes copyRecursively throw, so the copy
            // reports false.
            File(item.path).copyRecursively(destination, false)
        } catch (e: Exception) {
            false
        }
        if (copied) {
            event.rescanPaths(listOf(destination.absolutePath))
        }
        // The result returns on the screen's thread even when the copy failed.
        event.runOnUiThread { callback(copied) }
    }
    return Unit
}

/** Write access to [path] answered: when granted the folder is made; [callback] learns whether it exists now. */
fun handlePathResult(event: OrdinaryEvent, path: String, callback: (Any?) -> Any?, granted: Boolean): Any =
    callback(granted && event.createDirectorySync(path)) ?: Unit

/** Write access to [item] answered: [callback] gets a stream that writes it, or null without access. */
fun handleFileItemResult(event: OrdinaryEvent, item: FileDirItem, callback: (Any?) -> Any?, granted: Boolean): Any =
    callback(if (granted) event.getFileOutputStreamSync(item.path, getMimeTypeFromPath(item.path)) else null) ?: Unit
