/*
 * Runs a folder-by-folder picker that lists currPath on a background thread and rebuilds the list
 * adapter and breadcrumbs on the UI thread. currPath is the shared state: every navigation step
 * sets it and then calls tryUpdateItems. lastPath remembers the last folder actually shown, so a
 * refused storage permission can go back to it. A file pick finishes on a tap on the file; a
 * folder pick finishes on OK, once write access to the folder is granted. sendSuccess gives
 * callback the path without a trailing slash and dismisses the dialog.
 */
package com.welbetor.genralpart.readme

import app.dispatch.ValueDispatcher
import app.dispatch.KeyDispatcher
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welbetor.genralpart.R
import com.welbetor.genralpart.converters.LodgeItemConverter
import com.welbetor.genralpart.converters.LodgeLikedConverter
import com.welbetor.genralpart.databinding.ReadmeFilePinBinding
import com.welbetor.gallery.pro.events.DispatchRunnable
import com.welbetor.genralpart.events.DispatchFunction
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.ensureBackgroundThread
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.getFileItems
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.internalStoragePath
import com.welbetor.genralpart.extensions.isPathOnRemovable
import com.welbetor.genralpart.extensions.needsDocumentTree
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.helpers.favorites
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.watch.MyFloatingActionButton
import java.io.File

/**
 * Picks a file, or a folder (pickFile = false), walking the storage folder by folder: the
 * breadcrumbs show where, a tap on a crumb goes back there, back goes up one folder. Buttons add a
 * folder, show hidden items and show the favourite folders. [callback] gets the picked path.
 */
class FilePinReadme(
    val activity: OrdinaryEvent,
    var currPath: String = activity.internalStoragePath,
    val pickFile: Boolean = true,
    var showHidden: Boolean = false,
    val showFAB: Boolean = false,
    val canAddShowHiddenButton: Boolean = false,
    val showFavoritesButton: Boolean = false,
    val callback: (pickedPath: String) -> Unit
) {
    /**
     * A property because the companion's handlers reach the views through the readme.
     */
    val binding = ReadmeFilePinBinding.inflate(activity.layoutInflater)
    var dialog: AlertDialog? = null
    /**
     * Stays empty until the first list is shown; onPinResult then falls back to internal storage.
     */
    private var lastPath = ""

    init {
        // A missing start path becomes internal storage, and a file path becomes its parent
        // folder; for example, /storage/x/a.jpg opens /storage/x. A path with no parent also
        // becomes internal storage.
        if (!File(currPath).exists()) {
            currPath = activity.internalStoragePath
        }
        if (!File(currPath).isDirectory) {
            currPath = File(currPath).parent ?: activity.internalStoragePath
        }
        binding.filepickerBreadcrumbs.listener = { index -> breadcrumbClicked(index) }
        // The first listing starts before the dialog is built, and its result is shown later on
        // the UI thread.
        tryUpdateItems()
        setupFavorites()

        val builder = AlertDialog.Builder(activity)
            .setNegativeButton(R.string.cancel, null)
            .setOnKeyListener(KeyDispatcher(this, 1))
        // Only folder pickers get an OK button. Its listener is left null here and replaced after
        // the dialog is built.
        if (!pickFile) {
            builder.setPositiveButton(R.string.ok, null)
        }
        binding.filepickerFab.visibility = if (showFAB) View.VISIBLE else View.GONE
        binding.filepickerFab.setOnClickListener { onFabClick(this, binding.filepickerFab, it) }
        // Appears only while hidden items aren't shown yet and the caller allows the button.
        binding.filepickerFabShowHidden.visibility = if (!showHidden && canAddShowHiddenButton) View.VISIBLE else View.GONE
        binding.filepickerFabShowHidden.setOnClickListener { onFabClick(this, binding.filepickerFabShowHidden, it) }
        binding.filepickerFabShowFavorites.setOnClickListener { onFabClick(this, binding.filepickerFabShowFavorites, it) }

        val title = if (pickFile) R.string.select_file else R.string.select_folder
        activity.setupDialogStuff(binding.root, builder, title) { alertDialog ->
            dialog = alertDialog
            // Replacing the button's own click listener keeps the dialog open when verifyPath
            // rejects the path. File pickers have no positive button, hence the ?. operator.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { verifyPath() }
        }
    }

    private fun tryUpdateItems() {
        // The listing runs off the UI thread; its items reach the UI thread through runOnUiThread.
        ensureBackgroundThread {
            getItems(currPath) { items ->
                activity.runOnUiThread(DispatchRunnable(5, this, items))
            }
        }
    }

    /** The items of [path] go to [callback]; entering a removable storage first asks for write access there. */
    private fun getItems(path: String, callback: (ArrayList<FileDirItem>) -> Any?) {
        // Only folder pickers ask for access. A folder on removable storage that needs a document
        // tree goes to handleWriteAccess on the UI thread, and the listing continues in that
        // answer instead of here.
        if (!pickFile && activity.isPathOnRemovable(path) && activity.needsDocumentTree(path)) {
            activity.runOnUiThread {
                activity.handleWriteAccess(path, ValueDispatcher(this, path, callback, 14))
            }
        } else {
            // Otherwise the folder is listed directly, on the background thread that called this
            // method.
            DispatchFunction(2, callback).invoke(activity.getFileItems(path, showHidden))
        }
    }

    private fun updateItems(items: List<FileDirItem>) {
        // File pickers show everything; folder pickers keep only folders, through itemFilter.
        var shown = items.filter { pickFile || itemFilter(it) }
        // Folders come first because false sorts before true, then each group sorts by lowercase
        // name. For example, a.txt, B and C.txt become B, a.txt, C.txt.
        shown = shown.sortedWith(compareBy({ !it.isDirectory }, { itemSortKey(it) }))
        // A tap on a folder enters it. A tap on a file, which only file pickers list, selects it
        // at once.
        binding.filepickerList.adapter = LodgeItemConverter(activity, shown, binding.filepickerList) { clicked ->
            val item = clicked as FileDirItem
            if (item.isDirectory) {
                currPath = item.path
                tryUpdateItems()
            } else if (pickFile) {
                currPath = item.path
                verifyPath()
            }
        }
        // The breadcrumbs and lastPath change only here, once a list is on screen, so they always
        // describe the folder shown.
        binding.filepickerBreadcrumbs.setBreadcrumb(currPath)
        binding.filepickerPlaceholder.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        lastPath = currPath
    }

    private fun breadcrumbClicked(index: Int) {
        currPath = binding.filepickerBreadcrumbs.getItem(index).path
        tryUpdateItems()
    }

    private fun setupFavorites() {
        // Only favourites that still exist as folders are offered, sorted by path. The button
        // hides when none are left or when the caller didn't ask for it.
        val favorites = activity.getBaseConfig().favorites.filter { File(it).isDirectory }.sorted()
        binding.filepickerFabShowFavorites.visibility = if (showFavoritesButton && favorites.isNotEmpty()) View.VISIBLE else View.GONE
        binding.filepickerFavoritesList.adapter = LodgeLikedConverter(activity, favorites, binding.filepickerFavoritesList) { clicked ->
            currPath = clicked as String
            showFavorites(false)
            tryUpdateItems()
        }
    }

    /**
     * The favourites list and the file list swap, so exactly one of them is visible.
     */
    private fun showFavorites(show: Boolean) {
        binding.filepickerFavoritesHolder.visibility = if (show) View.VISIBLE else View.GONE
        binding.filepickerFilesHolder.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun verifyPath() {
        val file = File(currPath)
        // The pick must match the mode: a file for file pickers, a folder for folder pickers.
        // Anything else leaves the dialog open without a message.
        if ((pickFile && file.isFile) || (!pickFile && file.isDirectory)) {
            if (pickFile) {
                sendSuccess(currPath)
            } else {
                // A folder is returned only once write access is granted, through onConfirmResult.
                // On refusal the dialog stays open.
                activity.handleWriteAccess(currPath) { granted -> onConfirmResult(this, currPath, granted) }
            }
        }
    }

    private fun sendSuccess(path: String) {
        // Trailing slashes are trimmed, except from a one-character path, so / stays /. For
        // example, /storage/emulated/0/ becomes /storage/emulated/0.
        callback(if (path.length > 1) path.trimEnd('/') else path)
        dialog?.dismiss()
    }

    companion object {
        /** The listed items reach the waiting step. */
        @JvmStatic
        fun forwardListResult(callback: (ArrayList<FileDirItem>) -> Any?, items: ArrayList<*>): Any {
            // The cast is unchecked, so the elements aren't tested one by one here.
            @Suppress("UNCHECKED_CAST")
            items as ArrayList<FileDirItem>
            callback(items)
            return Unit
        }

        /** Back goes up one folder; at the first folder it closes the picker. */
        @JvmStatic
        fun onDialogKey(readme: FilePinReadme, dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Only the release of back acts. The press of back is still consumed by returning
            // true, so the dialog doesn't close on it; every other key goes to the dialog.
            if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) {
                return keyCode == KeyEvent.KEYCODE_BACK
            }
            val breadcrumbs = readme.binding.filepickerBreadcrumbs
            // Back first closes the favourites list, then climbs one crumb. With three crumbs it
            // moves to the second; with one crumb left it closes the dialog.
            if (readme.binding.filepickerFavoritesHolder.visibility == View.VISIBLE) {
                readme.showFavorites(false)
            } else if (breadcrumbs.getItemCount() > 1) {
                readme.currPath = breadcrumbs.getItem(breadcrumbs.getItemCount() - 2).path
                readme.tryUpdateItems()
            } else {
                dialog.dismiss()
            }
            return true
        }

        /** Folders and files sort by name, ignoring case. */
        @JvmStatic
        fun itemSortKey(item: FileDirItem): String = item.name.lowercase()

        /** When a folder is to be picked only folders show. */
        @JvmStatic
        fun itemFilter(item: FileDirItem): Boolean = item.isDirectory

        /** The write-access answer for the picked folder: granted, it is the result. */
        @JvmStatic
        fun onConfirmResult(readme: FilePinReadme, path: Any?, granted: Boolean): Any {
            // A refusal sends nothing, and the picker stays open.
            if (granted) {
                readme.sendSuccess(path as String)
            }
            return Unit
        }

        /** The write-access answer on entering a removable storage: granted, it lists; refused, it stays where it was. */
        @JvmStatic
        fun onPinResult(readme: FilePinReadme, path: String, callback: (ArrayList<FileDirItem>) -> Any?, granted: Boolean): Any {
            if (granted) {
                // On a grant, the listing resumes on a background thread, as tryUpdateItems would
                // do.
                ensureBackgroundThread { DispatchFunction(2, callback).invoke(readme.activity.getFileItems(path, readme.showHidden)) }
            } else {
                // On a refusal, currPath goes back to the last shown folder, or to internal
                // storage if none was shown. Nothing is re-listed, so the old list stays.
                readme.currPath = readme.lastPath.ifEmpty { readme.activity.internalStoragePath }
                readme.activity.toast(readme.activity.getString(R.string.no_storage_permissions))
            }
            return Unit
        }

        /** The picker's buttons: new folder, show hidden items, show the favourites. */
        @JvmStatic
        fun onFabClick(readme: FilePinReadme, fab: MyFloatingActionButton, view: View) {
            val binding = readme.binding
            when (fab) {
                // A newly created folder is entered right away.
                binding.filepickerFab -> MakeNewFoldReadme(readme.activity, readme.currPath) { path ->
                    readme.currPath = path
                    readme.tryUpdateItems()
                }
                binding.filepickerFabShowHidden -> showHiddenItems(fab, readme)
                binding.filepickerFabShowFavorites -> readme.showFavorites(binding.filepickerFavoritesHolder.visibility != View.VISIBLE)
            }
        }

        /** Hidden items are shown from now on; the button goes away. */
        @JvmStatic
        fun showHiddenItems(fab: MyFloatingActionButton, readme: FilePinReadme): Any {
            // showHidden stays true for every later listing of this picker.
            readme.showHidden = true
            fab.visibility = View.GONE
            readme.tryUpdateItems()
            return Unit
        }

        /** The listed items are shown, on the screen's thread. */
        @JvmStatic
        fun applyList(readme: FilePinReadme, items: List<*>) {
            // Anything that isn't a FileDirItem is dropped instead of being cast.
            readme.updateItems(items.filterIsInstance<FileDirItem>())
        }
    }
}
