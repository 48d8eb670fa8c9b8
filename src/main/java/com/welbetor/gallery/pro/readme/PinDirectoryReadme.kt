/*
 * Shows a folder picker and delivers one folder path. A background load posts the cached folders
 * and then a fresh scan to the UI thread. Each result replaces allDirs, and showDirs then narrows
 * it into shownDirs, which the grid adapter reads. A tapped grid folder goes through pick, and an
 * "Other folder" result goes through onOtherFolderPicked. For a copy or move destination, both
 * paths wait for write access, and then sendSuccess calls callback and closes the dialog it stored
 * when the dialog was created.
 */
package com.welbetor.gallery.pro.readme

import app.dispatch.ClickDispatcher
import app.dispatch.KeyDispatcher
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ClickRouter
import app.dispatch.PinDirectoryBooleanCallback
import app.dispatch.PinDirectoryCallback
import app.dispatch.PinDirectoryThunk
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ConverterGrisRubricBinding
import com.welbetor.gallery.pro.databinding.ReadmePinDirectoryBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.getCachedDirectories
import com.welbetor.gallery.pro.extensions.getDirectories
import com.welbetor.gallery.pro.extensions.loadFolderThumbnail
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.readme.FilePinReadme
import com.welbetor.genralpart.watch.MyRecyclerView
import app.dispatch.DispatchTask
import app.dispatch.TaskDispatcher

/**
 * Picks a media folder from a grid of the device's folders (as MediaStore knows them), with a
 * search field, a button that shows hidden folders and, when [showOtherFolderButton], "Other
 * folder" for any folder of the storage (where a new folder can be made too). A copy or move
 * destination is asked for write access first. [callback] gets the picked folder's path.
 */
class PinDirectoryReadme(
    val activity: OrdinaryEvent,
    val sourcePath: String,
    showOtherFolderButton: Boolean,
    val showFavoritesBin: Boolean,
    val isPickingCopyMoveDestination: Boolean,
    val isPickingFolderForWidget: Boolean,
    val callback: (path: String) -> Unit
) {
    /**
     * The binding is public because the companion's handlers update the grid, the search view and
     * the hidden-folders button after construction.
     */
    val binding = ReadmePinDirectoryBinding.inflate(activity.layoutInflater)
    /**
     * This is null until onDialogCreated runs, and while it is null sendSuccess cannot close
     * anything.
     */
    var dialog: AlertDialog? = null
    /**
     * Holds the latest load in full. Each load replaces it as a whole and never merges into it.
     */
    private var allDirs = ArrayList<ArchivePoser>()
    /**
     * This is the list the adapter reads. Only showDirs replaces it, followed by a full refresh.
     */
    private var shownDirs = ArrayList<ArchivePoser>()
    /**
     * Holds the search text, already trimmed. When it is empty, the name filter lets every folder
     * through. The back key also uses it to decide whether to close the search or the dialog.
     */
    private var query = ""

    init {
        binding.directoriesGrid.layoutManager = GridLayoutManager(activity, COLUMN_COUNT)
        binding.directoriesGrid.adapter = DirectoriesAdapter()
        // The button shows only while hidden folders are not already shown by config.
        binding.directoriesShowHidden.visibility = if (activity.config.shouldShowHidden) View.GONE else View.VISIBLE
        binding.directoriesShowHidden.setOnClickListener(ClickDispatcher(this, 1))
        binding.folderSearchView.setupMenu()
        binding.folderSearchView.updateHintText(activity.getString(com.welbetor.genralpart.R.string.search))
        // Text changes go through PinDirectoryCallback code 2, and closing the search goes through
        // PinDirectoryThunk code 2.
        @Suppress("UNCHECKED_CAST")
        binding.folderSearchView.onSearchTextChangedListener = PinDirectoryCallback(this, 2) as (String) -> Unit
        @Suppress("UNCHECKED_CAST")
        binding.folderSearchView.onSearchClosedListener = PinDirectoryThunk(this, 2) as () -> Unit

        // Cancel has no listener. The key listener takes over the back key (see onDialogKey).
        val builder = AlertDialog.Builder(activity)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
            .setOnKeyListener(KeyDispatcher(this, 0))
        // Without this button, only the folders in the grid can be picked.
        if (showOtherFolderButton) {
            builder.setNeutralButton(R.string.other_folder, ClickRouter(this, 7))
        }
        // The built dialog is stored so that sendSuccess can dismiss it.
        activity.setupDialogStuff(binding.root, builder, com.welbetor.genralpart.R.string.select_folder) { alertDialog ->
            onDialogCreated(this, builder, alertDialog)
        }
        // The load starts after the dialog is set up, and its results are posted to the UI thread.
        @Suppress("UNCHECKED_CAST")
        ensureBackgroundThread(PinDirectoryThunk(this, 1) as () -> Unit)
    }

    /**
     * A copy or move destination is delivered only after handleWriteAccess answers, and any other
     * pick is delivered at once.
     */
    private fun pick(path: String) {
        if (isPickingCopyMoveDestination) {
            @Suppress("UNCHECKED_CAST")
            activity.handleWriteAccess(path, PinDirectoryBooleanCallback(this, path, 0) as (Boolean) -> Unit)
        } else {
            sendSuccess(path)
        }
    }

    /**
     * callback runs before the dismiss.
     */
    private fun sendSuccess(path: String) {
        callback(path)
        dialog?.dismiss()
    }

    /**
     * Filtering rules: favorites and the recycle bin appear only with showFavoritesBin; the bin
     * never appears when picking for a widget; for copy or move, the source folder is left out (so
     * /a/b/ and /a/b count as the same folder); and the name must contain the query, ignoring
     * case.
     */
    private fun showDirs() {
        val filtered = allDirs.filter {
            (showFavoritesBin || (!it.areFavorites() && !it.isRecycleBin())) &&
                (!isPickingFolderForWidget || !it.isRecycleBin()) &&
                (!isPickingCopyMoveDestination || it.path.trimEnd('/') != sourcePath.trimEnd('/')) &&
                (query.isEmpty() || it.name.contains(query, true))
        }
        shownDirs = ArrayList(filtered)
        // The whole grid is rebound, since the new list may differ at any position.
        binding.directoriesGrid.adapter?.notifyDataSetChanged()
        binding.directoriesEmptyPlaceholder.visibility = if (shownDirs.isEmpty()) View.VISIBLE else View.GONE
        // The posted task runs after the refresh.
        binding.directoriesGrid.post(TaskDispatcher(binding.directoriesGrid, 0))
    }

    /**
     * This is an inner class, so it reads the shownDirs of the current readme and stays in step
     * each time showDirs replaces the list.
     */
    private inner class DirectoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = shownDirs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The cell is inflated against its parent but not attached, because RecyclerView
            // attaches it itself.
            val root = ConverterGrisRubricBinding.inflate(activity.layoutInflater, parent, false).root
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dir = shownDirs[position]
            val cell = ConverterGrisRubricBinding.bind(holder.itemView)
            // Favorites and the recycle bin show localized labels, and every other folder shows
            // its own name.
            cell.dirName.text = when {
                dir.areFavorites() -> activity.getString(com.welbetor.genralpart.R.string.favorites)
                dir.isRecycleBin() -> activity.getString(com.welbetor.genralpart.R.string.recycle_bin)
                else -> dir.name
            }
            cell.photoCnt.text = dir.mediaCnt.toString()
            activity.loadFolderThumbnail(dir, cell.dirThumbnail)
            // The listener is set again on every bind, so a reused cell always picks the folder it
            // currently shows.
            holder.itemView.setOnClickListener { PinDirectoryCallback(this@PinDirectoryReadme, 1).invoke(dir) }
        }
    }

    companion object {
        /**
         * Sets the number of columns in the folder grid.
         */
        private const val COLUMN_COUNT = 3

        /** "Other folder": any folder of the storage, picked in the file picker (which can also make one). */
        @JvmStatic
        fun onDialogClick(readme: PinDirectoryReadme, dialog: DialogInterface, which: Int) {
            // The file picker starts at sourcePath and follows the current hidden-folders setting.
            // Its chosen path goes to PinDirectoryCallback code 0.
            @Suppress("UNCHECKED_CAST")
            FilePinReadme(readme.activity, readme.sourcePath, pickFile = false, showHidden = readme.activity.config.shouldShowHidden,
                showFAB = true, canAddShowHiddenButton = true, showFavoritesButton = true, callback = PinDirectoryCallback(readme, 0) as (String) -> Unit)
        }

        /** The show-hidden button: hidden folders are shown for now (as the main screen's "temporarily show hidden"). */
        @JvmStatic
        fun onViewClicked(readme: PinDirectoryReadme, view: View?) {
            showHiddenFolders(readme)
        }

        /** Back closes an open search first, then the picker. */
        @JvmStatic
        fun onDialogKey(readme: PinDirectoryReadme, dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Other keys are not consumed, so they reach the dialog's default handling.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false
            }
            // Only the key-up acts, but the method returns true for both down and up, so a back
            // press never closes the dialog by default handling.
            if (event.action == KeyEvent.ACTION_UP) {
                // Back therefore takes two steps when a query is active.
                if (readme.query.isNotEmpty()) {
                    readme.binding.folderSearchView.closeSearch()
                } else {
                    dialog.dismiss()
                }
            }
            return true
        }

        /** A folder of the grid was tapped. */
        @JvmStatic
        fun onItemClicked(readme: PinDirectoryReadme, item: Any?): Any {
            // An item that is not an ArchivePoser is ignored.
            val dir = item as? ArchivePoser ?: return Unit
            readme.pick(dir.path)
            return Unit
        }

        /** The folder picked through "Other folder". */
        @JvmStatic
        fun onOtherFolderPicked(readme: PinDirectoryReadme, path: String): Any {
            // This follows the same path as pick, but uses code 1, so access to an "Other folder"
            // path is answered through onOtherFolderAccess.
            if (readme.isPickingCopyMoveDestination) {
                @Suppress("UNCHECKED_CAST")
                readme.activity.handleWriteAccess(path, PinDirectoryBooleanCallback(readme, path, 1) as (Boolean) -> Unit)
            } else {
                readme.sendSuccess(path)
            }
            return Unit
        }

        /** Write access to a grid folder picked as destination. */
        @JvmStatic
        fun onGridFolderAccess(readme: PinDirectoryReadme, path: String, granted: Boolean): Any {
            // When access is denied, nothing is sent and the dialog stays open for another choice.
            if (granted) {
                readme.sendSuccess(path)
            }
            return Unit
        }

        /** Write access to an "Other folder" destination. */
        @JvmStatic
        fun onOtherFolderAccess(readme: PinDirectoryReadme, path: String, granted: Boolean): Any {
            // When access is denied, nothing is sent and the dialog stays open.
            if (granted) {
                readme.sendSuccess(path)
            }
            return Unit
        }

        /** The search text changed: the grid shows the folders whose names hold it. */
        @JvmStatic
        fun onSearchTextChanged(readme: PinDirectoryReadme, text: String): Any {
            // The text is trimmed, so "  cam " matches a folder named Camera.
            readme.query = text.trim()
            readme.showDirs()
            return Unit
        }

        /** The folders as cached, then as scanned, arrive on the dialog's thread. */
        @JvmStatic
        fun onDirectoriesLoaded(readme: PinDirectoryReadme, dirs: ArrayList<*>?): Any {
            // A null list becomes empty and any element that is not an ArchivePoser is dropped.
            // The scan's arrival replaces the cached list.
            readme.allDirs = ArrayList(dirs.orEmpty().filterIsInstance<ArchivePoser>())
            readme.showDirs()
            return Unit
        }

        @JvmStatic
        fun showHiddenFolders(readme: PinDirectoryReadme): Any {
            // The config flag is set here and is not reset anywhere in this dialog.
            readme.activity.config.temporarilyShowHidden = true
            readme.binding.directoriesShowHidden.visibility = View.GONE
            @Suppress("UNCHECKED_CAST")
            ensureBackgroundThread(PinDirectoryThunk(readme, 1) as () -> Unit)
            return Unit
        }

        /** Background: the cached folders first, then a fresh scan of MediaStore and the storage. */
        @JvmStatic
        fun loadFolders(readme: PinDirectoryReadme): Any {
            // This runs on the background thread started by ensureBackgroundThread.
            val activity = readme.activity
            val cached = activity.getCachedDirectories()
            // The cached list is posted first so the grid fills quickly. The scan is posted second
            // and replaces it.
            activity.runOnUiThread(DispatchTask(0, readme, cached))
            val scanned = activity.getDirectories()
            activity.runOnUiThread(DispatchTask(0, readme, scanned))
            return Unit
        }

        /** The search was closed: every folder shows again. */
        @JvmStatic
        fun onSearchClosed(readme: PinDirectoryReadme): Any {
            // An empty query lets every folder pass the name filter again.
            return onSearchTextChanged(readme, "")
        }

        @JvmStatic
        fun onDialogCreated(readme: PinDirectoryReadme, builder: AlertDialog.Builder, dialog: AlertDialog): Any {
            readme.dialog = dialog
            return Unit
        }

        /** A new list is laid out from its first row. */
        @JvmStatic
        fun onRecyclerViewPosted(recyclerView: MyRecyclerView) {
            // Without this scroll, a shorter filtered list could keep the old scroll offset.
            recyclerView.scrollToPosition(0)
        }
    }
}
