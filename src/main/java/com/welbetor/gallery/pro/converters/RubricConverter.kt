package com.welbetor.gallery.pro.converters

import android.content.ContentValues
import android.provider.MediaStore
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ConverterGrisRubricBinding
import com.welbetor.gallery.pro.databinding.ConverterListRubricBinding
import com.welbetor.gallery.pro.databinding.ConverterRubricBinding
import com.welbetor.gallery.pro.events.PrimaryEvent
import com.welbetor.gallery.pro.extensions.addNoMedia
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.directoryDao
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.loadFolderThumbnail
import com.welbetor.gallery.pro.extensions.movePathsInRecycleBin
import com.welbetor.gallery.pro.extensions.removeNoMedia
import com.welbetor.gallery.pro.helpers.FAVORITES
import com.welbetor.gallery.pro.helpers.FOLDER_MEDIA_CNT_BRACKETS
import com.welbetor.gallery.pro.helpers.FOLDER_MEDIA_CNT_NONE
import com.welbetor.gallery.pro.helpers.FOLDER_STYLE_SQUARE
import com.welbetor.gallery.pro.helpers.NOMEDIA
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_LIST
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.genralpart.converters.MineRVConverter
import com.welbetor.genralpart.databinding.ReadmeEditingItemBinding
import com.welbetor.genralpart.extensions.deleteFileSync
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.isAValidFilename
import com.welbetor.genralpart.extensions.renameFileSync
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.readme.ClarificationReadme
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
    private val config = event.config
    private val isListViewType = config.viewTypeFolders == VIEW_TYPE_LIST

    override fun getActionMenuId() = R.menu.cab_directories

    override fun prepareActionMode(menu: Menu) {
        val selected = getSelectedPaths()
        val pinned = config.pinnedFolders
        val realFolders = selected.none { it == FAVORITES || it == RECYCLE_BIN }
        val hidden = selected.count { File(it, NOMEDIA).exists() }
        menu.findItem(R.id.cab_pin)?.isVisible = selected.any { it !in pinned }
        menu.findItem(R.id.cab_unpin)?.isVisible = selected.any { it in pinned }
        menu.findItem(R.id.cab_hide)?.isVisible = realFolders && hidden < selected.size
        menu.findItem(R.id.cab_unhide)?.isVisible = realFolders && hidden > 0
        menu.findItem(R.id.cab_exclude)?.isVisible = realFolders
        menu.findItem(R.id.cab_rename)?.isVisible = realFolders && selected.size == 1
        menu.findItem(R.id.cab_delete)?.isVisible = realFolders
    }

    override fun actionItemPressed(id: Int) {
        if (selectedKeys.isEmpty()) {
            return
        }
        val paths = getSelectedPaths()
        when (id) {
            R.id.cab_pin -> pinFolders(paths, true)
            R.id.cab_unpin -> pinFolders(paths, false)
            R.id.cab_hide -> changeHidden(paths, true)
            R.id.cab_unhide -> changeHidden(paths, false)
            R.id.cab_exclude -> onListPathPicked(paths, this, paths.first())
            R.id.cab_delete -> askConfirmDelete(paths)
            R.id.cab_rename -> renameDir(paths.first())
            R.id.cab_select_all -> selectAll()
        }
    }

    override fun getSelectableItemCount() = dirs.size

    override fun getIsItemSelectable(position: Int) = true

    override fun getItemSelectionKey(position: Int) = dirs.getOrNull(position)?.path?.hashCode()

    override fun getItemKeyPosition(key: Int) = dirs.indexOfFirst { it.path.hashCode() == key }

    override fun onActionModeCreated() {}

    override fun onActionModeDestroyed() {}

    override fun getItemCount() = dirs.size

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
        val dir = dirs.getOrNull(position) ?: return
        holder.bindView(dir, true, true) { itemView, adapterPosition -> onArchiveItemClick(this, dir, holder, itemView, adapterPosition) }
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
            dir.areFavorites() -> event.getString(com.welbetor.genralpart.R.string.favorites)
            dir.isRecycleBin() -> event.getString(com.welbetor.genralpart.R.string.recycle_bin)
            else -> dir.name
        }
        val countStyle = config.showFolderMediaCount
        binding.dirName.text = if (countStyle == FOLDER_MEDIA_CNT_BRACKETS) "$name (${dir.mediaCnt})" else name
        binding.photoCnt.text = dir.mediaCnt.toString()
        binding.photoCnt.visibility = if (countStyle == FOLDER_MEDIA_CNT_NONE || countStyle == FOLDER_MEDIA_CNT_BRACKETS) View.GONE else View.VISIBLE
        binding.dirPath?.text = dir.path
        binding.dirPin.visibility = if (dir.path in config.pinnedFolders) View.VISIBLE else View.GONE
        binding.dirCheck.visibility = if (isKeySelected(dir.path.hashCode())) View.VISIBLE else View.GONE
        event.loadFolderThumbnail(dir, binding.dirThumbnail)
    }

    /** The media index follows the files of a renamed folder to their new paths. */
    private fun updateInMediaStore(oldFolder: String, newFolder: String) {
        File(newFolder).listFiles()?.filter { it.isFile }?.forEach { file ->
            val values = ContentValues().apply { put(MediaStore.MediaColumns.DATA, file.absolutePath) }
            try {
                event.contentResolver.update(MediaStore.Files.getContentUri("external"), values, "${MediaStore.MediaColumns.DATA} = ?", arrayOf("$oldFolder/${file.name}"))
            } catch (e: Exception) {
                // The media scanner picks the files up on its next run
            }
        }
    }

    private fun getSelectedPaths() = ArrayList(dirs.filter { isKeySelected(it.path.hashCode()) }.map { it.path })

    private fun pinFolders(paths: ArrayList<String>, pin: Boolean) {
        if (pin) config.addPinnedFolders(paths.toSet()) else config.removePinnedFolders(paths.toSet())
        runScheduled(this)
    }

    private fun changeHidden(paths: ArrayList<String>, hide: Boolean) {
        ensureBackgroundThread {
            paths.forEach { if (hide) event.addNoMedia(it) else event.removeNoMedia(it) }
            event.runOnUiThread(RubricRunnable(this, 0))
        }
    }

    private fun askConfirmDelete(paths: ArrayList<String>) {
        @Suppress("UNCHECKED_CAST")
        ClarificationReadme(event, callback = RubricSupplier(this, paths, 0) as () -> Unit)
    }

    private fun renameDir(path: String) {
        val binding = ReadmeEditingItemBinding.inflate(event.layoutInflater)
        binding.renameItemName.setText(File(path).name)
        binding.renameItemExtensionHint.visibility = View.GONE
        val builder = AlertDialog.Builder(event)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, null)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        event.setupDialogStuff(binding.root, builder, com.welbetor.genralpart.R.string.rename) { dialog ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val name = binding.renameItemName.text.toString().trim()
                val newPath = File(File(path).parent, name).absolutePath
                if (isAValidFilename(name) && !File(newPath).exists()) {
                    dialog.dismiss()
                    @Suppress("UNCHECKED_CAST")
                    event.handleWriteAccess(path, RubricStringFunction(this, newPath, 0) as (Boolean) -> Unit)
                }
            }
        }
    }

    companion object {
        /** Binds a folder's cell: name, count, path, pin and selection marks, thumbnail. */
        @JvmStatic
        fun onArchiveItemClick(converter: RubricConverter, dir: ArchivePoser, holder: ViewHolder, view: View, position: Int): Any {
            converter.setupView(view, dir)
            return Unit
        }

        /** A confirmed deletion: the folders' media go to the recycle bin when it is used, else the folders go. */
        @JvmStatic
        fun onListAction(converter: RubricConverter, paths: ArrayList<*>): Any {
            val folder = paths.firstOrNull() as? String ?: return Unit
            @Suppress("UNCHECKED_CAST")
            converter.event.handleWriteAccess(folder, RubricPairFunction(converter, paths) as (Boolean) -> Unit)
            return Unit
        }

        @JvmStatic
        fun onListConfirmed(converter: RubricConverter, paths: ArrayList<*>, granted: Boolean): Any {
            if (!granted) {
                return Unit
            }
            val event = converter.event
            ensureBackgroundThread {
                paths.filterIsInstance<String>().forEach { path ->
                    if (event.config.useRecycleBin) {
                        val files = File(path).listFiles()?.filter { it.isFile && it.name != NOMEDIA }?.map { it.absolutePath }.orEmpty()
                        event.movePathsInRecycleBin(files)
                    } else {
                        event.deleteFileSync(path)
                    }
                    event.directoryDao.deleteDirPath(path)
                }
                event.runOnUiThread(RubricRunnable(converter, 0))
            }
            return Unit
        }

        /** The folder chosen to exclude (the selected one or its parent) leaves the list. */
        @JvmStatic
        fun onListPathPicked(paths: ArrayList<*>, converter: RubricConverter, path: String): Any {
            converter.config.addExcludedFolder(path)
            runScheduled(converter)
            return Unit
        }

        /** Renames the folder to [newPath] once write access is granted. */
        @JvmStatic
        fun onPathChecked(converter: RubricConverter, newPath: String, granted: Boolean): Any {
            val oldPath = converter.getSelectedPaths().firstOrNull() ?: return Unit
            if (!granted) {
                return Unit
            }
            val event = converter.event
            ensureBackgroundThread {
                if (event.renameFileSync(oldPath, newPath)) {
                    converter.updateInMediaStore(oldPath, newPath)
                    event.directoryDao.deleteDirPath(oldPath)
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
        fun onPathConfirmed(converter: RubricConverter, path: String, hide: Boolean): Any {
            converter.changeHidden(arrayListOf(path), hide)
            return Unit
        }

        @JvmStatic
        fun onPathToggled(converter: RubricConverter, path: String, pin: Boolean): Any {
            converter.pinFolders(arrayListOf(path), pin)
            return Unit
        }

        /** Refreshes the items on screen (a changed thumbnail or count style). */
        @JvmStatic
        fun onListRefresh(converter: RubricConverter, paths: ArrayList<*>): Any {
            converter.notifyDataSetChanged()
            return Unit
        }

        /** Ends the selection and reloads the folders after a change. */
        @JvmStatic
        fun runScheduled(converter: RubricConverter) {
            converter.finishActMode()
            converter.event.refreshItems()
        }

        @JvmStatic
        fun runDeferred(converter: RubricConverter) {
            converter.notifyDataSetChanged()
        }

        @JvmStatic
        fun emptyAction(): Any = Unit
    }
}
