/*
 * Base activity for the app's screens, with a copy-and-move pipeline built in. Answers arrive
 * later through onRequestPermissionsResult, onActivityResult and dialogs, so pending work lives in
 * fields: the permission callback, the toolbar, the settings to export, funAfterSAFPermission and
 * copyMoveCallback. copyMoveFilesTo starts a chain in which holders such as
 * OrdinaryCopyMoveFunction and OrdinaryConflictFunction carry each answer into a companion handler
 * that takes the next step. The chain ends in DuplicateDynamic for copies and for moves that
 * involve removable storage, or in onItemsReady, which renames items on one storage. A later
 * copyMoveFilesTo call replaces the callback that a pending job reads when it finishes.
 */
package com.welbetor.genralpart.events

import app.dispatch.FunctionDispatcher
import app.dispatch.ReadmeResultDispatcher
import app.dispatch.ValueDispatcher
import app.dispatch.ClickDispatcher
import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.util.Pair
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.MaterialToolbar
import com.welbetor.gallery.pro.events.DispatchRunnable
import com.welbetor.genralpart.R
import com.welbetor.genralpart.advert.DefaultAdvert
import com.welbetor.genralpart.dynamic.DuplicateDynamic
import com.welbetor.genralpart.extensions.ActivitySupplier
import com.welbetor.genralpart.extensions.ActivityTriFunction
import com.welbetor.gallery.pro.extensions.ActivityRunnable
import com.welbetor.gallery.pro.extensions.OrdinaryEventCallback
import com.welbetor.genralpart.extensions.createDirectorySync
import com.welbetor.genralpart.extensions.ensureBackgroundThread
import com.welbetor.genralpart.extensions.getAlternativeFile
import com.welbetor.genralpart.extensions.getStorageRoot
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.hasStoragePermission
import com.welbetor.genralpart.extensions.isPathOnOTG
import com.welbetor.genralpart.extensions.isPathOnRemovable
import com.welbetor.genralpart.extensions.onMoveDone
import com.welbetor.genralpart.extensions.moveInMediaStore
import com.welbetor.genralpart.extensions.moveFavorites
import com.welbetor.genralpart.helpers.CONFLICT_KEEP_BOTH
import com.welbetor.genralpart.helpers.CONFLICT_MERGE
import com.welbetor.genralpart.helpers.CONFLICT_SKIP
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.readme.FileConflictReadme
import com.welbetor.genralpart.readme.SureAdvanceReadme
import com.welbetor.genralpart.extensions.applyColorFilter
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.properPrimaryColor
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.santas.NavigationIcon
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.internal.Ref

/**
 * The base of every screen: toolbar and status-bar colours, the banner slot (DefaultAdvert), the
 * app lock's check on resume, permission requests and the settings export.
 */
abstract class OrdinaryEvent : DefaultAdvert() {
    /**
     * This is set only while a request is out. handlePermission clears it first, so a newer
     * request's answer never reaches an older callback.
     */
    private var actionOnPermission: ((Boolean) -> Any?)? = null
    private var isAskingPermissions = false
    private var currentToolbar: MaterialToolbar? = null
    /**
     * Keeps the settings between starting the document picker and its result. It is used from
     * Android 10 on only.
     */
    private var configItemsToExport = LinkedHashMap<Any?, Any?>()

    /** Runs once the user has granted (true) or refused (false) access to an SD card or OTG tree. */
    var funAfterSAFPermission: ((Boolean) -> Any?)? = null

    /**
     * Also gives the export file name.
     */
    open fun getAppLauncherName(): String = applicationInfo.loadLabel(packageManager).toString()

    open fun getAppIconIDs(): ArrayList<Int> = arrayListOf(applicationInfo.icon)

    /** Once the screen's layout is set, its content keeps clear of the system bars (OrdinaryEventCallback 1). */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val insetsCallback = OrdinaryEventCallback(this, 1)
        findViewById<View>(android.R.id.content)?.let { content ->
            ViewCompat.setOnApplyWindowInsetsListener(content) { _, insets ->
                insetsCallback.invoke(insets)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen that is closing after a refused unlock does not ask again.
        if (!isFinishing) {
            // The request code ties the unlock screen's result to the REQUEST_APP_UNLOCK branch
            // below.
            maybeLaunchAppUnlockActivity(REQUEST_APP_UNLOCK)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // null when the picker was cancelled or returned no data.
        val uri = data?.data
        when (requestCode) {
            // Leaving the unlock screen without unlocking closes this screen too.
            REQUEST_APP_UNLOCK -> if (resultCode != RESULT_OK) finish()
            // openOutputStream may give null, which writeMapToStream reports as an error.
            SELECT_EXPORT_SETTINGS_FILE_INTENT -> if (resultCode == RESULT_OK && uri != null) {
                val outputStream = contentResolver.openOutputStream(uri)
                writeMapToStream(this, configItemsToExport, outputStream)
            }
            OPEN_DOCUMENT_TREE_SD, OPEN_DOCUMENT_TREE_OTG -> {
                val granted = resultCode == RESULT_OK && uri != null
                if (granted) {
                    // takePersistableUriPermission keeps read and write access to the tree across
                    // restarts.
                    val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    // uri!! cannot throw here, because granted is true only with a non-null uri.
                    contentResolver.takePersistableUriPermission(uri!!, flags)
                    if (requestCode == OPEN_DOCUMENT_TREE_SD) {
                        getBaseConfig().sdTreeUri = uri.toString()
                    } else {
                        getBaseConfig().OTGTreeUri = uri.toString()
                    }
                }
                // The callback also runs on refusal, with false, and always on the UI thread.
                funAfterSAFPermission?.let { runOnUiThread(ActivityRunnable(granted, 3, it)) }
                // Cleared, so a later tree result cannot call the same callback again.
                funAfterSAFPermission = null
            }
        }
    }

    /** Colours the toolbar and status bar and sets the navigation icon, which closes the screen. */
    fun setupToolbar(
        toolbar: MaterialToolbar,
        toolbarNavigationIcon: NavigationIcon = NavigationIcon.None,
        statusBarColor: Int = properPrimaryColor
    ) {
        currentToolbar = toolbar
        // Black is used on colours with luminance over 0.5 and white otherwise. For example, white
        // gives black text and dark blue gives white.
        val contrastColor = getContrastColor(statusBarColor)
        updateStatusbarColor(statusBarColor)
        toolbar.setBackgroundColor(statusBarColor)
        toolbar.setTitleTextColor(contrastColor)
        if (toolbarNavigationIcon == NavigationIcon.None) {
            toolbar.navigationIcon = null
        } else {
            toolbar.navigationIcon = ContextCompat.getDrawable(this, toolbarNavigationIcon.icon)
            toolbar.navigationIcon?.applyColorFilter(contrastColor)
            toolbar.setNavigationOnClickListener(ClickDispatcher(this, 5))
        }
    }

    fun updateStatusbarColor(color: Int) {
        window.statusBarColor = color
    }

    /** Fades the status bar and the toolbar from one colour to another. */
    fun animateTopBarColors(colorFrom: Int, colorTo: Int) {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        // Both listeners read the same animator, so the status bar and the toolbar show the same
        // colour on every frame.
        animator.addUpdateListener(OrdinaryAnimatorListener(this, 0))
        animator.addUpdateListener(OrdinaryAnimatorListener(this, 1))
        animator.start()
    }

    /** Calls back at once when the permission is held, otherwise after the user has answered. */
    fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Any?) {
        actionOnPermission = null
        val permission = getPermissionString(permissionId)
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // This case calls back synchronously, before handlePermission returns.
            callback(true)
        } else {
            isAskingPermissions = true
            actionOnPermission = callback
            // Only one permission is requested, so onRequestPermissionsResult reads only
            // grantResults[0].
            ActivityCompat.requestPermissions(this, arrayOf(permission), GENERIC_PERM_HANDLER)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isAskingPermissions = false
        // An empty grantResults, which happens when the request is interrupted, means the callback
        // never runs.
        if (requestCode == GENERIC_PERM_HANDLER && grantResults.isNotEmpty()) {
            actionOnPermission?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Writes the given settings as key=value lines to a file the user names: from Android 10 on
     * through the system's document picker, before that into Downloads after the storage
     * permission.
     */
    fun exportSettings(configItems: LinkedHashMap<String, Any>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A copy is stored, so later changes to the caller's map do not change what gets
            // written.
            configItemsToExport = LinkedHashMap(configItems)
            // The picker's result returns through the SELECT_EXPORT_SETTINGS_FILE_INTENT branch of
            // onActivityResult.
            onPathsResult(this, getExportFolder(), getExportFileName())
        } else {
            handlePermission(PERMISSION_WRITE_STORAGE, OrdinaryOutputFunction(this, configItems, 0))
        }
    }

    private fun getExportFolder(): String =
        @Suppress("DEPRECATION")
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

    /**
     * For example, the label "My App" gives "My_App-settings.txt".
     */
    private fun getExportFileName() = "${getAppLauncherName().replace(" ", "_")}-settings.txt"

    /**
     * Any id other than PERMISSION_WRITE_STORAGE asks for read access.
     */
    private fun getPermissionString(id: Int) = when (id) {
        PERMISSION_WRITE_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        else -> Manifest.permission.READ_EXTERNAL_STORAGE
    }

    private fun getContrastColor(color: Int) =
        if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE

    // ---- Copy and move: destination and source access, free space, name conflicts, the copy job ----

    /** What the caller of a copy or move gets when it ends: the destination. */
    var copyMoveCallback: ((destinationPath: String) -> Any?)? = null

    /**
     * Copies or moves [fileDirItems] from [source] into [destination]: write access first, then the
     * free space, then each name that is taken at the destination is asked about, then the job
     * runs in the background. A move on one storage renames instead of copying.
     */
    fun copyMoveFilesTo(
        fileDirItems: ArrayList<FileDirItem>,
        source: String,
        destination: String,
        isCopyOperation: Boolean,
        copyPhotoVideoOnly: Boolean,
        copyHidden: Boolean,
        callback: (destinationPath: String) -> Any?
    ) {
        // The callback is stored before any check, including the cases below that end the request
        // at once.
        copyMoveCallback = callback
        when {
            fileDirItems.isEmpty() -> return
            // Trailing slashes are ignored, so "/a/" and "/a" count as the same folder.
            source.trimEnd('/') == destination.trimEnd('/') -> toast(getString(R.string.source_and_destination_same))
            // Before Android 11, without the permission, it asks first. On grant, id 3 calls
            // copyMoveFilesTo again with the first item's parent as source.
            !hasStoragePermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R ->
                handlePermission(PERMISSION_WRITE_STORAGE, OrdinaryCopyMoveFunction(fileDirItems, this, destination, isCopyOperation, copyPhotoVideoOnly, copyHidden))
            // A missing destination is asked about. A yes leads to onCreateDestinationAnswer,
            // which makes the folder and starts over.
            !File(destination).isDirectory -> SureAdvanceReadme(this, getString(R.string.create_destination_question, destination)) { create ->
                OrdinaryCopyMoveFunction(this, fileDirItems, destination, isCopyOperation, copyPhotoVideoOnly, copyHidden, 2).invoke(create)
            }
            // Copies, and moves from or to removable storage, take this branch. Only a move with
            // neither end on removable storage reaches the else branch.
            isCopyOperation || isPathOnRemovable(source) || isPathOnRemovable(destination) ->
                handleWriteAccess(destination, OrdinaryBooleanFunction(this, source, callback, fileDirItems, isCopyOperation, copyPhotoVideoOnly, copyHidden, destination))
            else -> handleWriteAccess(destination, OrdinaryBooleanFunction(this, callback, fileDirItems, isCopyOperation, source, copyPhotoVideoOnly, copyHidden, destination))
        }
    }

    /** Checks the free space at the destination, then the name conflicts, then starts the job. */
    fun startCopyMove(files: ArrayList<FileDirItem>, destination: String, isCopyOperation: Boolean, copyPhotoVideoOnly: Boolean, copyHidden: Boolean) {
        ensureBackgroundThread {
            // Space is needed only when data is really written: on a copy, or when the storage
            // roots differ. A move within one root needs 0, so it always passes the check.
            val needed = if (isCopyOperation || getStorageRoot(files.first().path) != getStorageRoot(destination)) {
                files.sumOf { it.getProperSize(copyHidden) }
            } else {
                0L
            }
            val onSpace = { available: Long, _: Long ->
                if (available == -1L || needed < available) {
                    checkConflicts(files, destination, 0, LinkedHashMap(), OrdinaryCopyMoveFunction(this, isCopyOperation, files, destination, copyPhotoVideoOnly, copyHidden))
                } else {
                    SureAdvanceReadme(this, getString(R.string.not_enough_space_question)) { tryAnyway ->
                        OrdinaryCopyMoveFunction(this, files, destination, isCopyOperation, copyPhotoVideoOnly, copyHidden, 1).invoke(tryAnyway)
                    }
                }
            }
            // onSpace goes to the space query that fits the destination's storage. Its first
            // argument is the available byte count.
            if (isPathOnOTG(destination)) {
                DispatchRunnable(2, this, onSpace).run()
            } else {
                ActivitySupplier(this, onSpace, if (isPathOnRemovable(destination)) 1 else 0).invoke()
            }
        }
    }

    /** Asks about each of [files] whose name is taken in [destination]; [callback] gets all the answers. */
    fun checkConflicts(
        files: ArrayList<FileDirItem>,
        destination: String,
        index: Int,
        conflictResolutions: LinkedHashMap<String, Int>,
        callback: (LinkedHashMap<String, Int>) -> Any?
    ) {
        // Ends the recursion. onFileDirItemResult also jumps straight here for apply-to-all by
        // passing index = size.
        if (index >= files.size) {
            callback(conflictResolutions)
            return
        }
        val file = files[index]
        // Built the same way as DuplicateDynamic.execute builds newPath, so the key stored for an
        // answer matches the path looked up later.
        val newFileDirItem = FileDirItem("${destination.trimEnd('/')}/${file.name}", file.name, file.isDirectory)
        if (File(newFileDirItem.path).exists()) {
            // The recursion pauses here. The dialog's answer resumes it through
            // OrdinaryConflictFunction.
            FileConflictReadme(this, newFileDirItem, files.size > 1, OrdinaryConflictFunction(this, newFileDirItem, files, conflictResolutions, destination, callback, index))
        } else {
            // A free name gets no entry and moves on to the next item.
            checkConflicts(files, destination, index + 1, conflictResolutions, callback)
        }
    }

    companion object {
        const val PERMISSION_READ_STORAGE = 1
        const val PERMISSION_WRITE_STORAGE = 2

        /**
         * The request codes differ, so the branches of onActivityResult and
         * onRequestPermissionsResult never mix up their results.
         */
        const val GENERIC_PERM_HANDLER = 100
        const val REQUEST_APP_UNLOCK = 101
        const val SELECT_EXPORT_SETTINGS_FILE_INTENT = 102
        const val OPEN_DOCUMENT_TREE_SD = 103
        const val OPEN_DOCUMENT_TREE_OTG = 104

        /** Hands a permission answer on to the waiting callback. */
        @JvmStatic
        fun forwardBooleanResult(callback: (Boolean) -> Any?, granted: Boolean): Any {
            callback(granted)
            return Unit
        }

        /** The navigation icon: closes the keyboard and the screen. */
        @JvmStatic
        fun onViewClicked(event: OrdinaryEvent, view: View?): Any {
            val inputMethodManager = event.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(event.window.decorView.windowToken, 0)
            event.finish()
            return Unit
        }

        /** A callback with nothing left to do. */
        @JvmStatic
        fun emptyAction(): Any = Unit

        /** Top-bar colour fade: the status bar's step. */
        @JvmStatic
        fun onStatusBarColorStep(event: OrdinaryEvent, animator: ValueAnimator) {
            // animatedValue is an Int because ArgbEvaluator interpolates Int colours.
            event.updateStatusbarColor(animator.animatedValue as Int)
        }

        /** Top-bar colour fade: the toolbar's step. */
        @JvmStatic
        fun onToolbarColorStep(event: OrdinaryEvent, animator: ValueAnimator) {
            event.currentToolbar?.setBackgroundColor(animator.animatedValue as Int)
        }

        /** Keeps the screen's content clear of the navigation bar. */
        @JvmStatic
        fun padForNavigationBar(event: OrdinaryEvent, insets: WindowInsetsCompat): Any {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The content view must exist, or !! throws. Only the bottom padding changes, and the
            // other sides are kept.
            val content = event.findViewById<View>(android.R.id.content)!!
            content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bars.bottom)
            return Unit
        }

        /** The write-access notice was confirmed: the system picker asks for the SD card's folder tree. */
        @JvmStatic
        fun openSdTreePicker(event: OrdinaryEvent): Any {
            // The result reaches onActivityResult, which persists the grant and calls
            // funAfterSAFPermission.
            event.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), OPEN_DOCUMENT_TREE_SD)
            return Unit
        }

        /** As openSdTreePicker, for a USB (OTG) drive. */
        @JvmStatic
        fun openOtgTreePicker(event: OrdinaryEvent): Any {
            event.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), OPEN_DOCUMENT_TREE_OTG)
            return Unit
        }

        /** Settings export before Android 10: with the storage permission, into Downloads. */
        @JvmStatic
        fun onMapResult(event: OrdinaryEvent, configItems: LinkedHashMap<*, *>, granted: Boolean): Any {
            if (granted) {
                onPathMapResult(event, configItems, event.getExportFolder(), event.getExportFileName())
            } else {
                event.toast(event.getString(R.string.no_storage_permissions))
            }
            return Unit
        }

        /** Settings export into the file [filename] of the folder [path]. */
        @JvmStatic
        fun onPathMapResult(event: OrdinaryEvent, configItems: LinkedHashMap<*, *>, path: String, filename: String): Any {
            try {
                val file = File(path, filename)
                // A failed mkdirs is not checked. FileOutputStream then throws an IOException,
                // which the catch turns into an error toast.
                file.parentFile?.mkdirs()
                OrdinaryOutputFunction(event, configItems, 1).invoke(FileOutputStream(file))
            } catch (e: IOException) {
                event.toast(event.getString(R.string.unknown_error_occurred))
            }
            return Unit
        }

        /** Settings export from Android 10 on: the system picker creates the file [filename]. */
        @JvmStatic
        fun onPathsResult(event: OrdinaryEvent, path: String, filename: String): Any {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                // Plain text suits the key=value lines that writeMapToStream writes.
                type = "text/plain"
                putExtra(Intent.EXTRA_TITLE, filename)
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            event.startActivityForResult(intent, SELECT_EXPORT_SETTINGS_FILE_INTENT)
            return Unit
        }

        /** Writes the settings as key=value lines and closes the stream. */
        @JvmStatic
        fun writeMapToStream(event: OrdinaryEvent, configItems: LinkedHashMap<*, *>, outputStream: OutputStream?): Any {
            if (outputStream == null) {
                event.toast(event.getString(R.string.unknown_error_occurred))
                return Unit
            }
            // use closes the writer and the stream even when writing throws. An IOException here
            // is not caught in this method.
            outputStream.bufferedWriter().use { writer ->
                for ((key, value) in configItems) {
                    // Keys and values are written with toString. For example, key "theme" with
                    // value 2 gives "theme=2".
                    writer.write("$key=$value")
                    writer.newLine()
                }
            }
            event.toast(event.getString(R.string.settings_exported_successfully))
            return Unit
        }
        // ---- Copy and move: the steps its holders defer ----

        /** Write access at the destination of a copy (or a move between storages): the free space comes next. */
        @JvmStatic
        fun onCopyDestinationAccess(
            event: OrdinaryEvent, source: String, callback: (String) -> Any?, files: ArrayList<*>, isCopyOperation: Boolean,
            copyPhotoVideoOnly: Boolean, copyHidden: Boolean, destination: String, granted: Boolean
        ): Any {
            if (granted) {
                // The free-space check comes next, then the conflicts.
                event.startCopyMove(files.fileDirItems(), destination, isCopyOperation, copyPhotoVideoOnly, copyHidden)
            } else {
                event.toast(event.getString(R.string.no_storage_permissions))
            }
            return Unit
        }

        /** Write access at the destination of a move on one storage: after the conflicts, the items are renamed. */
        @JvmStatic
        fun onMoveDestinationAccess(
            event: OrdinaryEvent, source: String, callback: (String) -> Any?, files: ArrayList<*>, isCopyOperation: Boolean,
            copyPhotoVideoOnly: Boolean, copyHidden: Boolean, destination: String, granted: Boolean
        ): Any {
            if (granted) {
                val items = files.fileDirItems()
                // fileCount starts at the number of items. onItemsReady lowers it for each skipped
                // item, so success compares the moves with what was meant to move.
                event.checkConflicts(items, destination, 0, LinkedHashMap()) { resolutions ->
                    ReadmeResultDispatcher(event, items, destination, Ref.IntRef().apply { element = items.size }, 4).invoke(resolutions)
                }
            } else {
                event.toast(event.getString(R.string.no_storage_permissions))
            }
            return Unit
        }

        /** Every conflict answered: the job starts, after write access to the sources of a move off an SD card or USB drive. */
        @JvmStatic
        fun onLinkedMapReady(
            event: OrdinaryEvent, isCopyOperation: Boolean, files: ArrayList<*>, destination: String, copyPhotoVideoOnly: Boolean,
            copyHidden: Boolean, conflictResolutions: LinkedHashMap<*, *>
        ): Any {
            val items = files.fileDirItems()
            // Each entry is cast, so a non-String key or a non-Int value throws
            // ClassCastException.
            val resolutions = LinkedHashMap<String, Int>().apply { conflictResolutions.forEach { (key, value) -> put(key as String, value as Int) } }
            val start = OrdinaryCopyMoveFunction(event, isCopyOperation, copyPhotoVideoOnly, resolutions, copyHidden, Pair(items, destination))
            // A move off removable storage deletes its sources, so it needs write access there.
            // The first item's path stands for all the sources.
            if (!isCopyOperation && event.isPathOnRemovable(items.first().path)) {
                event.handleWriteAccess(items.first().path, start)
            } else {
                // With no access needed, onMapConfirmed runs at once.
                start.invoke(true)
            }
            return Unit
        }

        /** The answer to "not enough free space, try anyway?". */
        @JvmStatic
        fun onNotEnoughSpaceAnswer(
            event: OrdinaryEvent, files: ArrayList<*>, destination: String, isCopyOperation: Boolean,
            copyPhotoVideoOnly: Boolean, copyHidden: Boolean, tryAnyway: Boolean
        ): Any {
            // A no ends the request without a message.
            if (tryAnyway) {
                val items = files.fileDirItems()
                event.checkConflicts(items, destination, 0, LinkedHashMap(), OrdinaryCopyMoveFunction(event, isCopyOperation, items, destination, copyPhotoVideoOnly, copyHidden))
            }
            return Unit
        }

        /** The answer to "the destination folder does not exist, create it?": yes makes it and goes on. */
        @JvmStatic
        fun onCreateDestinationAnswer(
            event: OrdinaryEvent, files: ArrayList<*>, destination: String, isCopyOperation: Boolean,
            copyPhotoVideoOnly: Boolean, copyHidden: Boolean, create: Boolean
        ): Any {
            if (create) {
                val items = files.fileDirItems()
                // Write access for the new folder, then it is made (ValueDispatcher 10)
                val made = { created: Any? ->
                    if (created == true) {
                        // The whole copyMoveFilesTo restarts with the first item's parent as
                        // source, so every check runs again against the folder that now exists.
                        event.copyMoveFilesTo(items, items.first().getParentPath(), destination, isCopyOperation, copyPhotoVideoOnly, copyHidden, event.copyMoveCallback ?: { Unit })
                    } else {
                        event.toast(event.getString(R.string.could_not_create_folder, destination))
                    }
                }
                @Suppress("UNCHECKED_CAST")
                event.handleWriteAccess(destination, ValueDispatcher(event, destination, made, 10) as (Boolean) -> Any?)
            }
            return Unit
        }

        /** The answer to the storage permission (before Android 11): granted, the copy or move starts over. */
        @JvmStatic
        fun onCopyMovePermissionAnswer(
            event: OrdinaryEvent, files: ArrayList<*>, destination: String, isCopyOperation: Boolean,
            copyPhotoVideoOnly: Boolean, copyHidden: Boolean, granted: Boolean
        ): Any {
            val items = files.fileDirItems()
            // Granted with an empty list does nothing.
            if (granted && items.isNotEmpty()) {
                event.copyMoveFilesTo(items, items.first().getParentPath(), destination, isCopyOperation, copyPhotoVideoOnly, copyHidden, event.copyMoveCallback ?: { Unit })
            } else if (!granted) {
                event.toast(event.getString(R.string.no_storage_permissions))
            }
            return Unit
        }

        /** Write access to the sources of a move (or none needed): the copy job runs in the background. */
        @JvmStatic
        fun onMapConfirmed(
            event: OrdinaryEvent, isCopyOperation: Boolean, copyPhotoVideoOnly: Boolean, conflictResolutions: LinkedHashMap<*, *>,
            copyHidden: Boolean, pair: Pair<*, *>, granted: Boolean
        ): Any {
            if (!granted) {
                event.toast(event.getString(R.string.no_storage_permissions))
                return Unit
            }
            // The callback is captured now, so a later copyMoveFilesTo call cannot change what
            // this job reports to.
            val callback = event.copyMoveCallback ?: { Unit }
            event.toast(event.getString(if (isCopyOperation) R.string.copying else R.string.moving))
            @Suppress("UNCHECKED_CAST")
            val resolutions = conflictResolutions as LinkedHashMap<String, Int>
            @Suppress("UNCHECKED_CAST")
            val listener = ActivityTriFunction(callback, if (isCopyOperation) 0 else 1) as (String, Int, Boolean) -> Any?
            DuplicateDynamic(event, isCopyOperation, copyPhotoVideoOnly, resolutions, copyHidden, listener).execute(Pair((pair.first as ArrayList<*>).fileDirItems(), pair.second as String))
            return Unit
        }

        /** A name conflict answered: for this item, or (apply to all) for every item left. */
        @JvmStatic
        fun onFileDirItemResult(
            conflictResolutions: LinkedHashMap<*, *>, event: OrdinaryEvent, files: ArrayList<*>, destination: String,
            callback: (LinkedHashMap<String, Int>) -> Any?, fileDirItem: FileDirItem, index: Int, resolution: Int, applyForAll: Boolean
        ): Any {
            @Suppress("UNCHECKED_CAST")
            val resolutions = conflictResolutions as LinkedHashMap<String, Int>
            val items = files.fileDirItems()
            if (applyForAll) {
                // Apply-to-all reduces the map to a single "" key, discarding earlier per-item
                // answers. getConflictResolution then uses that answer for every path, for example
                // {"": CONFLICT_OVERWRITE} overwrites them all.
                resolutions.clear()
                resolutions[""] = resolution
                // Passing index = size ends the questions at once.
                event.checkConflicts(items, destination, items.size, resolutions, callback)
            } else {
                // The answer is keyed by the destination path.
                resolutions[fileDirItem.path] = resolution
                event.checkConflicts(items, destination, index + 1, resolutions, callback)
            }
            return Unit
        }

        /** A move on one storage, its conflicts answered: it runs in the background. */
        @JvmStatic
        fun onItemsMapped(event: OrdinaryEvent, files: ArrayList<*>, destination: String, fileCount: Ref.IntRef, conflictResolutions: LinkedHashMap<*, *>): Any {
            event.toast(event.getString(R.string.moving))
            ensureBackgroundThread(FunctionDispatcher(event, files, destination, fileCount, conflictResolutions))
            return Unit
        }

        /** Background: each item is renamed into the destination, as its conflict answer says. */
        @JvmStatic
        fun onItemsReady(event: OrdinaryEvent, files: ArrayList<*>, destination: String, fileCount: Ref.IntRef, conflictResolutions: LinkedHashMap<*, *>): Any {
            val moved = ArrayList<String>()
            for (item in files.fileDirItems()) {
                // File(destination, name) makes a trailing slash on destination harmless.
                var newFile = File(destination, item.name)
                if (newFile.exists()) {
                    when (getConflictResolution(conflictResolutions, newFile.absolutePath)) {
                        CONFLICT_SKIP -> {
                            // A skipped item lowers the expected count. For example, five items
                            // with one skipped expect four, and four renames then count as all
                            // moved.
                            fileCount.element--
                            continue
                        }
                        CONFLICT_KEEP_BOTH -> newFile = getAlternativeFile(newFile.absolutePath)
                        // A folder merge counts as moved even when some of its children stay
                        // behind. Merging a file onto a file deletes the target first.
                        CONFLICT_MERGE -> if (item.isDirectory) {
                            DuplicateDynamic.mergeByRenaming(event, File(item.path), newFile)
                            moved.add(newFile.absolutePath)
                            continue
                        } else {
                            newFile.deleteRecursively()
                        }
                        else -> newFile.deleteRecursively()
                    }
                }
                // renameTo is not retried, and a failed rename is neither moved nor reported on
                // its own.
                if (File(item.path).renameTo(newFile)) {
                    moved.add(newFile.absolutePath)
                    moveInMediaStore(event, item.path, newFile.absolutePath)
                    moveFavorites(event, item.path, newFile.absolutePath)
                }
            }
            event.runOnUiThread {
                // movedAll compares with >=, so four moved out of four expected gives true.
                val movedAll = moved.size >= fileCount.element
                if (moved.isNotEmpty()) {
                    event.toast(event.getString(if (movedAll) R.string.moving_success else R.string.moving_success_partial))
                } else if (fileCount.element > 0) {
                    event.toast(event.getString(R.string.copy_move_failed))
                }
                onMoveDone(event.copyMoveCallback ?: { Unit }, destination, moved.size, movedAll)
            }
            return Unit
        }

        /** The answer given for a path: the one for all items, the path's own, or skip. */
        @JvmStatic
        fun getConflictResolution(conflictResolutions: Map<*, *>, path: String): Int = when {
            // "" counts as the apply-to-all answer only when it is the sole key. A path without an
            // answer gets CONFLICT_SKIP, so a name taken after the questions is skipped.
            conflictResolutions.size == 1 && conflictResolutions.containsKey("") -> conflictResolutions[""] as Int
            conflictResolutions.containsKey(path) -> conflictResolutions[path] as Int
            else -> CONFLICT_SKIP
        }

        /**
         * Drops elements that are not FileDirItem and returns a new ArrayList.
         */
        private fun ArrayList<*>.fileDirItems(): ArrayList<FileDirItem> = filterIsInstance<FileDirItem>().toCollection(ArrayList())
    }
}
