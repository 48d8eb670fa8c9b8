/*
 * Backs the folder list with the mutable dirs list of ArchivePoser and keeps the selection keyed
 * by each folder path's hashCode. The action menu turns the selected paths into pinning, hiding,
 * locking, excluding, deleting, renaming, shortcuts and reordering. Dialogs and write-access
 * answers call back through wrapper objects into the companion's static steps. Disk and database
 * work runs in ensureBackgroundThread and then posts back to the UI thread. isChangingOrder is
 * shared by the drag callback, the drag handle's touch listener, the handle's visibility and the
 * menu, and turning it off saves the dragged order as the custom folder order.
 */
package com.welbetor.gallery.pro.converters

import android.content.ContentValues
import android.content.pm.ShortcutManager
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.FunctionDispatcher
import app.dispatch.ValueDispatcher
import gallery.dispatch.DispatchCall
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ConverterGrisRubricBinding
import com.welbetor.gallery.pro.databinding.ConverterListRubricBinding
import com.welbetor.gallery.pro.databinding.ConverterRubricBinding
import com.welbetor.gallery.pro.events.PrimaryEvent
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.genralpart.extensions.ActivityTriFunction
import com.welbetor.genralpart.readme.integrityReadme
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.directoryDao
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.getFolderShortcutIntent
import com.welbetor.gallery.pro.extensions.loadFolderThumbnail
import com.welbetor.gallery.pro.extensions.movePathsInRecycleBin
import com.welbetor.gallery.pro.extensions.pinShortcut
import com.welbetor.gallery.pro.helpers.FAVORITES
import com.welbetor.gallery.pro.helpers.FOLDER_MEDIA_CNT_BRACKETS
import com.welbetor.gallery.pro.helpers.FOLDER_MEDIA_CNT_NONE
import com.welbetor.gallery.pro.helpers.FOLDER_STYLE_SQUARE
import com.welbetor.gallery.pro.helpers.NOMEDIA
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.gallery.pro.helpers.SORT_BY_CUSTOM
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_LIST
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.gallery.pro.readme.EjectFoldReadme
import com.welbetor.gallery.pro.readme.SureDeleteFoldReadme
import com.welbetor.genralpart.converters.MineRVConverter
import com.welbetor.genralpart.databinding.ReadmeEditingItemBinding
import com.welbetor.genralpart.extensions.deleteFileSync
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.isAValidFilename
import com.welbetor.genralpart.extensions.renameFileSync
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.helpers.PROTECTION_PATTERN
import com.welbetor.genralpart.watch.MyRecyclerView
import java.io.File

/**
 * The folder list of the main screen, as a grid (square or rounded cells) or a list with paths;
 * a selection offers pin, hide, exclude, delete and rename through cab_directories.
 */
class RubricConverter(
    val event: PrimaryEvent,
    var dirs: ArrayList<ArchivePoser>,
    recyclerView: MyRecyclerView,
    itemClick: (Any) -> Unit
) : MineRVConverter(event, recyclerView, itemClick) {
    /**
     * The config is captured once. The list-or-grid choice below is also read only at
     * construction, so a change of view type needs a new converter, while folderStyle is read
     * again for every view.
     */
    private val config = event.config
    private val isListViewType = config.viewTypeFolders == VIEW_TYPE_LIST
    var isChangingOrder = false

    // Drag to reorder: a folder is picked up by its handle while the order is being changed
    val dragCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
        // Long press is kept for selection, so a drag starts only through onDragHandleTouch
        // calling startDrag.
        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // Either holder can report -1 (RecyclerView.NO_POSITION) while a layout change is
            // still pending, and the move is refused then.
            if (from == -1 || to == -1) {
                return false
            }
            // The folder is removed and reinserted at the target index. For example, [A,B,C] moved
            // from 0 to 2 gives [B,C] and then [B,C,A]. The new order is kept in memory only until
            // it is saved.
            dirs.add(to, dirs.removeAt(from))
            notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }
    /**
     * The helper is attached to the list as soon as the converter is built; onDragHandleTouch
     * starts drags on it.
     */
    private val touchHelper = ItemTouchHelper(dragCallback).apply { attachToRecyclerView(recyclerView) }

    override fun getActionMenuId() = R.menu.cab_directories

    override fun prepareActionMode(menu: Menu) {
        val selected = getSelectedPaths()
        val pinned = config.pinnedFolders
        // Favorites and the recycle bin are not real folders, so having either in the selection
        // hides every action that touches the file system.
        val realFolders = selected.none { it == FAVORITES || it == RECYCLE_BIN }
        // A folder counts as hidden when it holds a NOMEDIA file. With 3 selected and 1 hidden,
        // both Hide and Unhide are shown.
        val hidden = selected.count { File(it, NOMEDIA).exists() }
        menu.findItem(R.id.cab_pin)?.isVisible = selected.any { it !in pinned }
        menu.findItem(R.id.cab_unpin)?.isVisible = selected.any { it in pinned }
        menu.findItem(R.id.cab_hide)?.isVisible = realFolders && hidden < selected.size
        menu.findItem(R.id.cab_unhide)?.isVisible = realFolders && hidden > 0
        menu.findItem(R.id.cab_exclude)?.isVisible = realFolders
        // Rename and shortcut act on paths.first(), so they are offered only when exactly one
        // folder is selected.
        menu.findItem(R.id.cab_rename)?.isVisible = realFolders && selected.size == 1
        menu.findItem(R.id.cab_delete)?.isVisible = realFolders
        // Once reordering has started, the change-order entry disappears; startChangingOrder
        // invalidates the menu so this runs again.
        menu.findItem(R.id.cab_change_order)?.isVisible = !isChangingOrder
        menu.findItem(R.id.cab_create_shortcut)?.isVisible = realFolders && selected.size == 1
        // Lock and unlock appear together when the selection mixes protected and unprotected
        // folders.
        menu.findItem(R.id.cab_lock)?.isVisible = realFolders && selected.any { !config.isFolderProtected(it) }
        menu.findItem(R.id.cab_unlock)?.isVisible = realFolders && selected.any { config.isFolderProtected(it) }
    }

    override fun actionItemPressed(id: Int) {
        // A menu press with nothing selected does nothing, so every branch below can rely on paths
        // being non-empty.
        if (selectedKeys.isEmpty()) {
            return
        }
        val paths = getSelectedPaths()
        when (id) {
            R.id.cab_pin -> pinFolders(paths, true)
            R.id.cab_unpin -> pinFolders(paths, false)
            R.id.cab_hide -> changeHidden(paths, true)
            R.id.cab_unhide -> changeHidden(paths, false)
            R.id.cab_exclude -> {
                @Suppress("UNCHECKED_CAST")
                EjectFoldReadme(event, paths, RubricPairFunction(paths, this) as (String) -> Unit)
            }
            R.id.cab_delete -> askConfirmDelete(paths)
            R.id.cab_rename -> renameDir(paths.first())
            R.id.cab_create_shortcut -> createShortcut(paths.first())
            R.id.cab_lock -> lockFolders(paths)
            R.id.cab_unlock -> unlockFolders(paths)
            R.id.cab_change_order -> RubricGetterSupplier(this, 7).invoke()
            R.id.cab_move_to_top -> RubricGetterSupplier(this, 12).invoke()
            R.id.cab_move_to_bottom -> RubricGetterSupplier(this, 13).invoke()
            R.id.cab_select_all -> RubricGetterSupplier(this, 10).invoke()
        }
    }

    override fun getSelectableItemCount() = dirs.size

    override fun getIsItemSelectable(position: Int) = true

    /**
     * Selection is keyed by the path's hashCode, and a position past the end of dirs has no key.
     */
    override fun getItemSelectionKey(position: Int) = dirs.getOrNull(position)?.path?.hashCode()

    /**
     * Returns the first folder whose path hashes to the key, or -1 when none does.
     */
    override fun getItemKeyPosition(key: Int) = dirs.indexOfFirst { it.path.hashCode() == key }

    override fun onActionModeCreated() {}

    /** Leaving the selection ends a change of order: the new order is kept. */
    override fun onActionModeDestroyed() {
        if (isChangingOrder) {
            RubricGetterSupplier(this, 11).invoke()
        }
    }

    override fun getItemCount() = dirs.size

    /**
     * The layout is chosen from the list view type and then from the folder style, and
     * getItemBinding must follow the same order to bind the view back.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = event.layoutInflater
        val root = when {
            isListViewType -> ConverterListRubricBinding.inflate(inflater, parent, false).root
            config.folderStyle == FOLDER_STYLE_SQUARE -> ConverterGrisRubricBinding.inflate(inflater, parent, false).root
            else -> ConverterRubricBinding.inflate(inflater, parent, false).root
        }
        return createViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position beyond dirs, for example after the list has shrunk, leaves the holder
        // unbound.
        val dir = dirs.getOrNull(position) ?: return
        @Suppress("UNCHECKED_CAST")
        holder.bindView(dir, true, true, ArchivePairFunction(this, dir, holder, 0) as (View, Int) -> Unit)
        // The handle listener is set on every bind. It never consumes the touch, so the cell's own
        // click handling still works.
        getItemBinding(holder.itemView).dirDragHandle.setOnTouchListener(TouchDispatcher(0, this, holder))
        bindViewHolder(holder)
    }

    fun updateDirs(newDirs: ArrayList<ArchivePoser>) {
        dirs = newDirs
        notifyDataSetChanged()
    }

    private fun getItemBinding(view: View): DirectoryItemBinding = when {
        isListViewType -> ConverterListRubricBinding.bind(view).toItemBinding()
        config.folderStyle == FOLDER_STYLE_SQUARE -> ConverterGrisRubricBinding.bind(view).toItemBinding()
        else -> ConverterRubricBinding.bind(view).toItemBinding()
    }

    private fun setupView(view: View, dir: ArchivePoser) {
        val binding = getItemBinding(view)
        val name = when {
            // The two virtual entries show localized titles instead of their stored names.
            dir.areFavorites() -> event.getString(com.welbetor.genralpart.R.string.favorites)
            dir.isRecycleBin() -> event.getString(com.welbetor.genralpart.R.string.recycle_bin)
            else -> dir.name
        }
        val countStyle = config.showFolderMediaCount
        // With the bracket style the count is part of the name, for example "Camera (12)", and the
        // separate count view is hidden.
        binding.dirName.text = if (countStyle == FOLDER_MEDIA_CNT_BRACKETS) "$name (${dir.mediaCnt})" else name
        binding.photoCnt.text = dir.mediaCnt.toString()
        // The count view is visible only for styles other than none and brackets.
        binding.photoCnt.visibility = if (countStyle == FOLDER_MEDIA_CNT_NONE || countStyle == FOLDER_MEDIA_CNT_BRACKETS) View.GONE else View.VISIBLE
        // dirPath is nullable on the binding, so the path is set only when the layout has that
        // view.
        binding.dirPath?.text = dir.path
        binding.dirPin.visibility = if (dir.path in config.pinnedFolders) View.VISIBLE else View.GONE
        binding.dirLock.visibility = if (config.isFolderProtected(dir.path)) View.VISIBLE else View.GONE
        // The check mark follows the same path-hash key as the selection.
        binding.dirCheck.visibility = if (isKeySelected(dir.path.hashCode())) View.VISIBLE else View.GONE
        DispatchCall(4, binding, this).invoke()
        event.loadFolderThumbnail(dir, binding.dirThumbnail)
    }

    /** The media index follows the files of a renamed folder to their new paths. */
    private fun updateInMediaStore(oldFolder: String, newFolder: String) {
        // Called after the folder has moved, so the files are listed at the new path. Each row
        // whose DATA is the old path plus the file name is rewritten to the file's new absolute
        // path. Only direct files are handled, not subfolders.
        File(newFolder).listFiles()?.filter { it.isFile }?.forEach { file ->
            val values = ContentValues().apply { put(MediaStore.MediaColumns.DATA, file.absolutePath) }
            try {
                // Each file is updated separately, so a failure on one row does not stop the
                // others.
                event.contentResolver.update(MediaStore.Files.getContentUri("external"), values, "${MediaStore.MediaColumns.DATA} = ?", arrayOf("$oldFolder/${file.name}"))
            } catch (e: Exception) {
                // The media scanner picks the files up on its next run
            }
        }
    }

    /**
     * The paths come back in list order, not in the order they were selected, as a fresh list that
     * callers may keep.
     */
    private fun getSelectedPaths() = ArrayList(dirs.filter { isKeySelected(it.path.hashCode()) }.map { it.path })

    private fun pinFolders(paths: ArrayList<String>, pin: Boolean) {
        // Either way the selection ends and the folders reload from the event.
        if (pin) config.addPinnedFolders(paths.toSet()) else config.removePinnedFolders(paths.toSet())
        endSelectionAndReload(this)
    }

    /** Hides or shows the folders again; showing asks for the hidden items' protection first when it is on. */
    private fun changeHidden(paths: ArrayList<String>, hide: Boolean) {
        // Only unhiding is guarded. Hiding, or unhiding with the protection off, goes straight to
        // applyHidden.
        if (!hide && config.isHiddenPasswordProtectionOn) {
            @Suppress("UNCHECKED_CAST")
            integrityReadme(event, config.hiddenPasswordHash, config.hiddenProtectionType, ActivityTriFunction(this, 2) as (String, Int, Boolean) -> Unit)
        } else {
            applyHidden(paths, hide)
        }
    }

    private fun applyHidden(paths: ArrayList<String>, hide: Boolean) {
        // An empty list returns at once. Otherwise the last path is remembered so that only its
        // toggle callback triggers the follow-up refresh.
        val last = paths.lastOrNull() ?: return
        paths.forEach { path ->
            ActivityKt.toggleFolderVisibility(event, path, hide) { if (path == last) RubricRunnable(this, 0).run() }
        }
    }

    /** One new protection locks the selected folders: opening one asks for it. */
    private fun lockFolders(paths: ArrayList<String>) {
        // Every selected folder gets the same hash and type from this one dialog. A failed answer
        // leaves them unlocked and keeps the selection open.
        integrityReadme(event, "", PROTECTION_PATTERN) { hash, type, success ->
            if (success) {
                paths.forEach { config.addFolderProtection(it, hash, type) }
                endSelectionAndReload(this)
            }
        }
    }

    /** Unlocks the locked folders among [paths] one by one, each once its protection is confirmed. */
    private fun unlockFolders(paths: ArrayList<String>) {
        // Each pass handles the first folder that is still protected. When none is left, the
        // selection ends and the list reloads.
        val path = paths.firstOrNull { config.isFolderProtected(it) } ?: return endSelectionAndReload(this)
        // A confirmed answer removes that folder's protection and recurses. For [a locked, b open,
        // c locked] it asks for a, then for c, then finishes. A failed answer stops the chain and
        // leaves the selection open.
        integrityReadme(event, config.getFolderProtectionHash(path), config.getFolderProtectionType(path)) { _, _, success ->
            if (success) {
                config.removeFolderProtection(path)
                unlockFolders(paths)
            }
        }
    }

    private fun askConfirmDelete(paths: ArrayList<String>) {
        val names = paths.joinToString(", ") { File(it).name }
        val message = "${event.getString(com.welbetor.genralpart.R.string.delete_folder_question)}\n$names"
        // The warning's count adds up the media counts of the selected folders, for example 12 + 5
        // gives "(17)". A path that is not in dirs adds 0.
        val count = paths.sumOf { path -> dirs.firstOrNull { it.path == path }?.mediaCnt ?: 0 }
        val warning = "${event.getString(com.welbetor.genralpart.R.string.delete_folder_warning)} ($count)"
        @Suppress("UNCHECKED_CAST")
        SureDeleteFoldReadme(event, message, warning, RubricSupplier(this, paths, 0) as () -> Unit)
    }

    /** The folder order as shown becomes the custom order. */
    private fun saveCustomOrder() {
        // Paths are joined with "|" in the order dirs currently has on screen.
        config.customFoldersOrder = dirs.joinToString("|") { it.path }
    }

    private fun moveSelected(toTop: Boolean) {
        val selected = dirs.filter { isKeySelected(it.path.hashCode()) }
        val others = dirs.filter { !isKeySelected(it.path.hashCode()) }
        // Both groups keep their relative order. With [A,B,C,D] and B, D selected, moving to the
        // top gives [B,D,A,C] and moving to the bottom gives [A,C,B,D].
        dirs = ArrayList(if (toTop) selected + others else others + selected)
        notifyDataSetChanged()
        // The new order is saved and the sorting is switched to custom, so the next reload keeps
        // it.
        saveCustomOrder()
        useCustomSorting(this)
    }

    /** A home-screen shortcut to the folder, named after it, with its cover as the icon (ValueDispatcher 4). */
    private fun createShortcut(path: String) {
        // The folder is looked up by path, and a path not in dirs creates nothing.
        val dir = dirs.firstOrNull { it.path == path } ?: return
        ValueDispatcher(this, dir, dir.tmb, 4).invoke(dir.name)
        // The selection ends right after the shortcut request is made.
        finishActMode()
    }

    private fun renameDir(path: String) {
        val binding = ReadmeEditingItemBinding.inflate(event.layoutInflater)
        binding.renameItemName.setText(File(path).name)
        binding.renameItemExtensionHint.visibility = View.GONE
        // The OK button gets no listener here. Its listener is replaced below so that an invalid
        // name keeps the dialog open instead of closing it.
        val builder = AlertDialog.Builder(event)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, null)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        event.setupDialogStuff(binding.root, builder, com.welbetor.genralpart.R.string.rename) { dialog ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val name = binding.renameItemName.text.toString().trim()
                // The new name is placed in the same parent folder. For example, /sdcard/DCIM/Old
                // renamed to Trips becomes /sdcard/DCIM/Trips.
                val newPath = File(File(path).parent, name).absolutePath
                // A name that is invalid or already taken in the parent is silently ignored, and
                // the dialog stays open for another try.
                if (isAValidFilename(name) && !File(newPath).exists()) {
                    dialog.dismiss()
                    ValueDispatcher(this, path, File(path).parent, 3).invoke(name)
                }
            }
        }
    }

    companion object {
        /** Pins a home-screen shortcut that opens [dir]'s media, labelled [label], with [drawable] as its icon. */
        @JvmStatic
        fun addShortcut(converter: RubricConverter, label: String, dir: ArchivePoser, drawable: Drawable, manager: ShortcutManager): Any {
            // The shortcut's intent opens this folder's path.
            converter.event.pinShortcut(manager, dir.path, label, drawable, converter.event.getFolderShortcutIntent(dir.path))
            return Unit
        }

        /** A confirmed choice hands the chosen paths on to [callback]. */
        @JvmStatic
        fun onConfirmResult(callback: Function1<Any?, Any?>, paths: Collection<*>, confirmed: Boolean): Any {
            // A declined choice leaves the selection as it is.
            if (confirmed) {
                callback(paths)
            }
            return Unit
        }

        /** Binds a folder's cell: name, count, path, pin and selection marks, thumbnail. */
        @JvmStatic
        fun bindDirView(converter: RubricConverter, dir: ArchivePoser, holder: ViewHolder, view: View, position: Int): Any {
            // Binding is delegated to setupView, and the holder and position are not used.
            converter.setupView(view, dir)
            return Unit
        }

        /** A confirmed deletion: the folders' media go to the recycle bin when it is used, else the folders go. */
        @JvmStatic
        fun onDeleteConfirmed(converter: RubricConverter, paths: ArrayList<*>): Any {
            // Write access is asked for the first folder only, and its answer covers every path in
            // the list. An empty list does nothing.
            val folder = paths.firstOrNull() as? String ?: return Unit
            @Suppress("UNCHECKED_CAST")
            converter.event.handleWriteAccess(folder, RubricPairFunction(converter, paths) as (Boolean) -> Unit)
            return Unit
        }

        @JvmStatic
        fun deleteFoldersIfGranted(converter: RubricConverter, paths: ArrayList<*>, granted: Boolean): Any {
            // Without write access nothing is deleted and the selection stays open.
            if (!granted) {
                return Unit
            }
            val event = converter.event
            ensureBackgroundThread {
                paths.filterIsInstance<String>().forEach { path ->
                    if (event.config.useRecycleBin) {
                        // With the recycle bin on, only the folder's direct files move, without
                        // its NOMEDIA file, and the folder itself stays on disk.
                        val files = File(path).listFiles()?.filter { it.isFile && it.name != NOMEDIA }?.map { it.absolutePath }.orEmpty()
                        event.movePathsInRecycleBin(files)
                    } else {
                        // Without the recycle bin, the whole folder is deleted from disk.
                        event.deleteFileSync(path)
                    }
                    // The folder's database row is removed in both cases.
                    event.directoryDao.deleteDirPath(path)
                }
                // The list update is posted to the main thread, because this block runs on a
                // background thread.
                event.runOnUiThread(RubricRunnable(converter, 0))
            }
            return Unit
        }

        /** The folder chosen to exclude (the selected one or its parent) leaves the list. */
        @JvmStatic
        fun excludeFolders(paths: ArrayList<*>, converter: RubricConverter, path: String): Any {
            // With several folders selected, they are all excluded and path is ignored. With one,
            // only path is excluded, and it may be a different folder from the selected one.
            if (paths.size > 1) {
                converter.config.addExcludedFolders(paths.filterIsInstance<String>().toSet())
            } else {
                converter.config.addExcludedFolder(path)
            }
            endSelectionAndReload(converter)
            return Unit
        }

        /** Renames the folder to [newPath] once write access is granted. */
        @JvmStatic
        fun renameFolderIfGranted(converter: RubricConverter, newPath: String, granted: Boolean): Any {
            // The old path is taken from the live selection, so the selection must still hold the
            // renamed folder when access is answered.
            val oldPath = converter.getSelectedPaths().firstOrNull() ?: return Unit
            if (!granted) {
                return Unit
            }
            val event = converter.event
            ensureBackgroundThread {
                // If the rename fails, the media index, database and pins stay untouched, but the
                // list still refreshes.
                if (event.renameFileSync(oldPath, newPath)) {
                    converter.updateInMediaStore(oldPath, newPath)
                    event.directoryDao.deleteDirPath(oldPath)
                    // A pinned folder keeps its pin under its new path.
                    if (oldPath in event.config.pinnedFolders) {
                        event.config.removePinnedFolders(setOf(oldPath))
                        event.config.addPinnedFolders(setOf(newPath))
                    }
                }
                event.runOnUiThread(RubricRunnable(converter, 0))
            }
            return Unit
        }

        /** Hides or shows one folder for other apps and, unless hidden items are shown, for this one. */
        @JvmStatic
        fun setFolderHidden(converter: RubricConverter, path: String, hide: Boolean): Any {
            // This goes through changeHidden, so unhiding a single folder still asks for the
            // hidden items' protection when it is on.
            converter.changeHidden(arrayListOf(path), hide)
            return Unit
        }

        @JvmStatic
        fun setFolderPinned(converter: RubricConverter, path: String, pin: Boolean): Any {
            converter.pinFolders(arrayListOf(path), pin)
            return Unit
        }

        /** The hidden items' protection was answered: a match shows the selected folders again. */
        @JvmStatic
        fun onUnhideProtectionAnswered(converter: RubricConverter, hash: String, type: Int, success: Boolean): Any {
            if (success) {
                // The folders are read from the current selection, and the hash and type are not
                // used.
                converter.applyHidden(converter.getSelectedPaths(), false)
            }
            return Unit
        }

        /** Refreshes the items on screen (a changed thumbnail or count style). */
        @JvmStatic
        fun redrawAfterStyleChange(converter: RubricConverter, paths: ArrayList<*>): Any {
            converter.notifyDataSetChanged()
            return Unit
        }

        /** Ends the selection and reloads the folders after a change. */
        @JvmStatic
        fun endSelectionAndReload(converter: RubricConverter) {
            converter.finishActMode()
            converter.event.refreshItems()
        }

        @JvmStatic
        fun redrawFolders(converter: RubricConverter) {
            converter.notifyDataSetChanged()
        }

        @JvmStatic
        fun emptyAction(): Any = Unit

        /** While the order is changed, touching a folder's handle picks it up. */
        @JvmStatic
        fun onDragHandleTouch(converter: RubricConverter, holder: ViewHolder, view: View, event: MotionEvent): Boolean {
            if (converter.isChangingOrder && event.action == MotionEvent.ACTION_DOWN) {
                // Only a press on the handle while reordering starts a drag; other touches are
                // ignored.
                converter.touchHelper.startDrag(holder)
            }
            // Returning false leaves the touch to the handle's other listeners.
            return false
        }

        // Steps of the selection actions, run through RubricGetterSupplier and RubricUnaryFunction

        @JvmStatic
        fun reloadFolders(converter: RubricConverter): Any {
            converter.event.refreshItems()
            return Unit
        }

        @JvmStatic
        fun updateSelectionTitle(converter: RubricConverter): Any {
            converter.updateTitle()
            return Unit
        }

        /** A confirmed action is done: the selection ends and the folders reload. */
        @JvmStatic
        fun onActionConfirmed(converter: RubricConverter): Any {
            endSelectionAndReload(converter)
            return Unit
        }

        @JvmStatic
        fun endSelection(converter: RubricConverter): Any {
            converter.finishActMode()
            return Unit
        }

        /** Work done off the main thread: the screen catches up on it. */
        @JvmStatic
        fun postEndSelectionAndReload(converter: RubricConverter): Any {
            converter.event.runOnUiThread(RubricRunnable(converter, 0))
            return Unit
        }

        @JvmStatic
        fun onDataReloaded(converter: RubricConverter): Any {
            converter.notifyDataSetChanged()
            return Unit
        }

        /** The folders are sorted again by the folder sorting, pinned ones first. */
        @JvmStatic
        fun sortFolders(converter: RubricConverter): Any {
            // The current list is sorted and then replaced through updateDirs, which redraws every
            // item.
            converter.updateDirs(com.welbetor.gallery.pro.helpers.MediaFetcher(converter.event).sortDirectories(converter.dirs))
            return Unit
        }

        /** Change order: each folder shows a handle to drag it by. */
        @JvmStatic
        fun startChangingOrder(converter: RubricConverter): Any {
            converter.isChangingOrder = true
            converter.notifyDataSetChanged()
            // Invalidating the menu runs prepareActionMode again, which hides the change-order
            // entry.
            converter.actMode?.invalidate()
            return Unit
        }

        /** Folders gone from the storage leave the list. */
        @JvmStatic
        fun dropGoneFolders(converter: RubricConverter): Any {
            // Favorites and the recycle bin are never dropped, because they have no folder on disk
            // to check.
            val gone = converter.dirs.filter { !it.areFavorites() && !it.isRecycleBin() && !File(it.path).exists() }
            if (gone.isNotEmpty()) {
                converter.dirs.removeAll(gone.toSet())
                converter.notifyDataSetChanged()
            }
            return Unit
        }

        /** The folder list now follows the custom order. */
        @JvmStatic
        fun useCustomSorting(converter: RubricConverter): Any {
            converter.config.directorySorting = SORT_BY_CUSTOM
            return Unit
        }

        @JvmStatic
        fun selectAllFolders(converter: RubricConverter): Any {
            converter.selectAll()
            return Unit
        }

        /** The dragged order is kept, and the handles go. */
        @JvmStatic
        fun finishChangingOrder(converter: RubricConverter): Any {
            converter.isChangingOrder = false
            // The order is saved before isChangingOrder takes effect on screen, and the sorting is
            // switched to custom so that a reload keeps the dragged order.
            converter.saveCustomOrder()
            useCustomSorting(converter)
            converter.notifyDataSetChanged()
            return Unit
        }

        @JvmStatic
        fun moveSelectedToTop(converter: RubricConverter): Any {
            converter.moveSelected(true)
            return Unit
        }

        @JvmStatic
        fun moveSelectedToBottom(converter: RubricConverter): Any {
            converter.moveSelected(false)
            return Unit
        }

        /** Write access for hiding the selected folders. */
        @JvmStatic
        fun hideSelectedIfGranted(converter: RubricConverter, granted: Boolean): Any {
            if (granted) {
                converter.changeHidden(converter.getSelectedPaths(), true)
            }
            return Unit
        }

        @JvmStatic
        fun pinPaths(converter: RubricConverter, paths: Collection<*>): Any {
            converter.pinFolders(ArrayList(paths.filterIsInstance<String>()), true)
            return Unit
        }

        /** Write access for hiding ([hide]) or unhiding the selected folders (MultiModeUnaryFunction 1). */
        @JvmStatic
        fun setSelectedHiddenIfGranted(converter: RubricConverter, hide: Boolean, granted: Boolean): Any {
            if (granted) {
                converter.changeHidden(converter.getSelectedPaths(), hide)
            }
            return Unit
        }

        /** Write access for unhiding the selected folders. */
        @JvmStatic
        fun unhideSelectedIfGranted(converter: RubricConverter, granted: Boolean): Any {
            if (granted) {
                converter.changeHidden(converter.getSelectedPaths(), false)
            }
            return Unit
        }

        /** Files moved to the recycle bin: the folders reload. */
        @JvmStatic
        fun onMovedToRecycleBin(converter: RubricConverter, done: Boolean): Any {
            if (done) {
                endSelectionAndReload(converter)
            }
            return Unit
        }

        @JvmStatic
        fun selectPaths(converter: RubricConverter, paths: Collection<*>): Any {
            // Paths that are not in the list are ignored. Each match is selected by its position
            // in dirs.
            val wanted = paths.filterIsInstance<String>().toSet()
            converter.dirs.forEachIndexed { position, dir ->
                if (dir.path in wanted) {
                    converter.toggleItemSelection(true, position)
                }
            }
            return Unit
        }

        /** Deleted folders leave the list at once. */
        @JvmStatic
        fun dropDeletedFolders(converter: RubricConverter, paths: Collection<*>): Any {
            val gone = paths.filterIsInstance<String>().toSet()
            // Folders are removed by path, and the whole list is redrawn afterwards.
            converter.dirs.removeAll { it.path in gone }
            converter.notifyDataSetChanged()
            return Unit
        }
    
        /** Moves the folders [paths] into [destination] once write access is granted, then reloads the list. */
        @JvmStatic
        fun moveFoldersIfGranted(converter: RubricConverter, destination: String, paths: ArrayList<*>, granted: Boolean): Any {
            if (!granted) {
                return Unit
            }
            val event = converter.event
            ensureBackgroundThread {
                paths.filterIsInstance<String>().forEach { path ->
                    val target = File(destination, File(path).name).absolutePath
                    // Each folder keeps its name under destination, so /a/Cam moved to /b becomes
                    // /b/Cam. A folder whose target already exists, or whose rename fails, stays
                    // where it is.
                    if (!File(target).exists() && event.renameFileSync(path, target)) {
                        converter.updateInMediaStore(path, target)
                        event.directoryDao.deleteDirPath(path)
                    }
                }
                // The list reloads once, after all folders have been tried.
                event.runOnUiThread(RubricRunnable(converter, 0))
            }
            return Unit
        }

        /** The new [name] of the folder at [path] in [parent]: the rename goes on once write access is granted. */
        @JvmStatic
        fun renameFolder(converter: RubricConverter, path: String, parent: String, name: String): Any {
            // The target path is built from parent and name, while write access is checked on the
            // old path.
            val newPath = File(parent, name).absolutePath
            @Suppress("UNCHECKED_CAST")
            converter.event.handleWriteAccess(path, RubricStringFunction(converter, newPath, 0) as (Boolean) -> Unit)
            return Unit
        }

        /** A home-screen shortcut for [dir] named [label], with the image at [coverPath] (else the shortcut image) as its icon. */
        @JvmStatic
        fun pinFolderShortcut(converter: RubricConverter, dir: ArchivePoser, coverPath: String, label: String): Any {
            val event = converter.event
            // Without a ShortcutManager, no shortcut is made.
            val manager = event.getSystemService(ShortcutManager::class.java) ?: return Unit
            // If the cover cannot be decoded, the bundled shortcut image is used. If neither
            // drawable is available, no shortcut is made.
            val drawable = Drawable.createFromPath(coverPath) ?: event.getDrawable(R.drawable.shortcut_image) ?: return Unit
            return FunctionDispatcher(converter, label, dir, drawable, manager, 2).invoke() ?: Unit
        }

        /** Write access answered for moving [dir] to [file], shown as [name]: the folder moves and its cell follows. */
        @JvmStatic
        fun moveFolderIfGranted(converter: RubricConverter, file: File, dir: ArchivePoser, name: String, granted: Boolean): Any {
            if (!granted) {
                return Unit
            }
            val event = converter.event
            val oldPath = dir.path
            ensureBackgroundThread {
                // The cell's dir is changed in place only after the rename succeeds.
                if (event.renameFileSync(oldPath, file.absolutePath)) {
                    converter.updateInMediaStore(oldPath, file.absolutePath)
                    event.directoryDao.deleteDirPath(oldPath)
                    // The existing dir object takes the new path and name, so a redraw is enough
                    // and no reload is needed.
                    dir.path = file.absolutePath
                    dir.name = name
                }
                // The redraw runs whether or not the rename succeeded.
                event.runOnUiThread { converter.notifyDataSetChanged() }
            }
            return Unit
        }

        /** A folder cell's drag handle shows while the order is being changed. */
        @JvmStatic
        fun showDragHandle(binding: DirectoryItemBinding, converter: RubricConverter): Any {
            // Every cell rechecks isChangingOrder when it is bound, which is why starting and
            // finishing the reorder both call notifyDataSetChanged.
            binding.dirDragHandle.visibility = if (converter.isChangingOrder) View.VISIBLE else View.GONE
            return Unit
        }
}
}
