/*
 * A RecyclerView adapter over a folder's items, each either a section header or a medium, each
 * with its own view type, shown in a grid or list layout by the folder's view-type setting.
 * Selection keys are the hash codes of media paths, so a selection can outlive a reload while the
 * paths stay. The action-mode menu follows the selection's make-up and whether the folder is the
 * recycle bin. Each action either works directly or hands its arguments to a small function class,
 * and the companion's static handlers do the file work on a background thread, then end the
 * selection and tell the listener on the UI thread.
 */
package com.welbetor.gallery.pro.converters

import gallery.dispatch.DispatchCall
import app.dispatch.ReadmeCallDispatcher
import app.dispatch.ReadmeResultDispatcher
import app.dispatch.DeferredCallDispatcher
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ConverterDigitalBinding
import com.welbetor.gallery.pro.databinding.PhotoItemListBinding
import com.welbetor.gallery.pro.databinding.ThumbnailSectionBinding
import com.welbetor.gallery.pro.databinding.VideoItemGridBinding
import com.welbetor.gallery.pro.databinding.VideoItemListBinding
import com.welbetor.gallery.pro.events.ActivityTask
import com.welbetor.gallery.pro.events.LookEvent
import com.welbetor.gallery.pro.events.PlainEvent
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.gallery.pro.extensions.FunctionBooleanCallback
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.loadMediumThumbnail
import com.welbetor.gallery.pro.extensions.mediaDB
import com.welbetor.gallery.pro.extensions.recycleBinPath
import com.welbetor.gallery.pro.extensions.restoreRecycleBinPaths
import com.welbetor.gallery.pro.extensions.updateFavorite
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_LIST
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.poser.ThumbnailItem
import com.welbetor.gallery.pro.poser.ThumbnailSection
import com.welbetor.gallery.pro.readme.ChangingReadme
import com.welbetor.gallery.pro.readme.DumpWithReadme
import com.welbetor.gallery.pro.readme.PinDirectoryReadme
import com.welbetor.gallery.pro.readme.ResizeMultipleImagesReadme
import com.welbetor.genralpart.converters.MineRVConverter
import com.welbetor.genralpart.extensions.deleteFiles
import com.welbetor.genralpart.extensions.getFilePublicUri
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.openPathWith
import com.welbetor.genralpart.extensions.sharePaths
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.readme.DesclaimerReadme
import com.welbetor.genralpart.readme.EditingItemReadme
import com.welbetor.genralpart.readme.EditingReadme
import com.welbetor.genralpart.watch.MyRecyclerView
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The media of a folder as a grid or a list, with a header before each group when grouping is on;
 * a selection offers the actions of cab_media. [listener] hears of every change of the files.
 */
class DigitalConverter(
    val event: PlainEvent,
    var media: ArrayList<ThumbnailItem>,
    val path: String,
    val isAGetIntent: Boolean,
    val allowMultiplePicks: Boolean,
    recyclerView: MyRecyclerView,
    val listener: (ArrayList<*>) -> Any?,
    itemClick: (Any) -> Unit
) : MineRVConverter(event, recyclerView, itemClick) {
    private val config = event.config
    /**
     * Fixed at construction, and both view creation and binding read it, so a change of the
     * folder's view type needs a new adapter.
     */
    private val isListViewType = config.getFolderViewType(path) == VIEW_TYPE_LIST

    override fun getActionMenuId() = R.menu.cab_media

    /**
     * Recomputed from the current selection on each prepare. For example, one JPEG outside the bin
     * shows edit, set-as, resize, rotate, open-with and create-shortcut; adding one video hides
     * all six, because single and images both turn false.
     */
    override fun prepareActionMode(menu: Menu) {
        val selected = getSelectedMedia()
        val inRecycleBin = path == RECYCLE_BIN
        val single = selected.size == 1
        val images = selected.all { !it.isVideo() && !it.isGIF() && !it.isSVG() }
        // Confirm shows only for a pick request that allows several picks.
        menu.findItem(R.id.cab_confirm_selection)?.isVisible = isAGetIntent && allowMultiplePicks
        menu.findItem(R.id.cab_restore_recycle_bin_files)?.isVisible = inRecycleBin
        menu.findItem(R.id.cab_rename)?.isVisible = !inRecycleBin
        menu.findItem(R.id.cab_copy_to)?.isVisible = !inRecycleBin
        menu.findItem(R.id.cab_move_to)?.isVisible = !inRecycleBin
        menu.findItem(R.id.cab_edit)?.isVisible = single && images && !inRecycleBin
        menu.findItem(R.id.cab_set_as)?.isVisible = single && images && !inRecycleBin
        menu.findItem(R.id.cab_resize)?.isVisible = images && !inRecycleBin
        menu.findItem(R.id.cab_rotate)?.isVisible = images && !inRecycleBin
        menu.findItem(R.id.cab_open_with)?.isVisible = single
        menu.findItem(R.id.cab_create_shortcut)?.isVisible = single && !inRecycleBin
        // Both favourite items can show together when the selection mixes favourites and
        // non-favourites.
        menu.findItem(R.id.cab_add_to_favorites)?.isVisible = !inRecycleBin && selected.any { !it.isFavorite }
        menu.findItem(R.id.cab_remove_from_favorites)?.isVisible = !inRecycleBin && selected.any { it.isFavorite }
        menu.findItem(R.id.cab_fix_date_taken)?.isVisible = !inRecycleBin
    }

    override fun actionItemPressed(id: Int) {
        // The check is on the key set; the paths below come from getSelectedMedia, which keeps
        // only keys that still match a medium in the list.
        if (selectedKeys.isEmpty()) {
            return
        }
        val paths = ArrayList(getSelectedMedia().map { it.path })
        when (id) {
            R.id.cab_confirm_selection -> confirmPickedMedia(this)
            R.id.cab_share -> event.sharePaths(paths)
            R.id.cab_delete -> askConfirmDelete(paths)
            R.id.cab_restore_recycle_bin_files -> restoreFiles(paths)
            // true copies and false moves; pickDestination reads the selection again itself.
            R.id.cab_copy_to -> pickDestination(true)
            R.id.cab_move_to -> pickDestination(false)
            R.id.cab_rename -> renameMedia(paths)
            R.id.cab_resize -> resizeImages(paths)
            // Matrix rotation is clockwise on screen: right is 90, left 270 and the half turn 180.
            R.id.cab_rotate_right -> rotateImages(paths, 90)
            R.id.cab_rotate_left -> rotateImages(paths, 270)
            R.id.cab_rotate_one_eighty -> rotateImages(paths, 180)
            // Edit and set-as open an activity of this app, by class name, with the first path;
            // the menu offers them for a single image only.
            R.id.cab_edit -> openWith(paths.first(), "com.welbetor.gallery.pro.events.RepostEvent")
            R.id.cab_set_as -> openWith(paths.first(), "com.welbetor.gallery.pro.events.FixWallpaperEvent")
            R.id.cab_open_with -> event.openPathWith(paths.first())
            // Several paths share one DesclaimerReadme, and a single path goes to DispatchCall
            // selector 6 as a FileDirItem.
            R.id.cab_properties -> if (paths.size > 1) DesclaimerReadme(event, paths) else paths.forEach { DispatchCall(6, toFileDirItem(it), event).invoke() }
            R.id.cab_add_to_favorites -> FlagSupplier(this, true, 0).invoke()
            R.id.cab_remove_from_favorites -> FlagSupplier(this, false, 0).invoke()
            R.id.cab_fix_date_taken -> fixDates(paths)
            R.id.cab_create_shortcut -> createShortcutOf(paths.first())
            R.id.cab_select_all -> selectAll()
        }
    }

    /**
     * Only media count toward the selectable total; headers are left out.
     */
    override fun getSelectableItemCount() = media.count { it is Medium }

    override fun getIsItemSelectable(position: Int) = media.getOrNull(position) is Medium

    /**
     * The path's hash code, or null for a header or a position past the end.
     */
    override fun getItemSelectionKey(position: Int) = (media.getOrNull(position) as? Medium)?.path?.hashCode()

    /**
     * -1 when no medium has the key, for example after its item has left the list.
     */
    override fun getItemKeyPosition(key: Int) = media.indexOfFirst { (it as? Medium)?.path?.hashCode() == key }

    override fun onActionModeCreated() {}

    /**
     * Every row is redrawn so that setupView hides the check marks.
     */
    override fun onActionModeDestroyed() {
        notifyDataSetChanged()
    }

    override fun getItemCount() = media.size

    /**
     * Videos and portrait photos share one type. Headers give 0, videos and portraits 1, and
     * everything else gives 2, including a position past the end.
     */
    override fun getItemViewType(position: Int): Int {
        val item = media.getOrNull(position)
        return when {
            item is ThumbnailSection -> ITEM_SECTION
            item is Medium && (item.isVideo() || item.isPortrait()) -> ITEM_MEDIUM_VIDEO_PORTRAIT
            else -> ITEM_MEDIUM_PHOTO
        }
    }

    /**
     * The view type picks the row family and isListViewType picks list or grid, while a header
     * uses the same layout in both. getItemBinding must make the same choice for the same medium.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = event.layoutInflater
        val root = when {
            viewType == ITEM_SECTION -> ThumbnailSectionBinding.inflate(inflater, parent, false).root
            viewType == ITEM_MEDIUM_VIDEO_PORTRAIT && isListViewType -> VideoItemListBinding.inflate(inflater, parent, false).root
            viewType == ITEM_MEDIUM_VIDEO_PORTRAIT -> VideoItemGridBinding.inflate(inflater, parent, false).root
            isListViewType -> PhotoItemListBinding.inflate(inflater, parent, false).root
            else -> ConverterDigitalBinding.inflate(inflater, parent, false).root
        }
        return createViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end binds nothing, not even bindViewHolder.
        val item = media.getOrNull(position) ?: return
        if (item is ThumbnailSection) {
            // Headers are neither selectable nor long-clickable and show only their title.
            holder.bindView(item, false, false) { itemView, _ -> ThumbnailSectionBinding.bind(itemView).thumbnailSection.text = item.title }
        } else {
            // In a pick request, long-press selection is offered only when several picks are
            // allowed.
            val allowLongClick = !isAGetIntent || allowMultiplePicks
            @Suppress("UNCHECKED_CAST")
            holder.bindView(item, true, allowLongClick, ViewBindFunction(0, item, this) as (View, Int) -> Unit)
        }
        bindViewHolder(holder)
    }

    /**
     * The list reference is replaced wholesale and every row redrawn; the selection keys stay as
     * they were until trimSelection runs.
     */
    fun updateMedia(newMedia: ArrayList<ThumbnailItem>) {
        media = newMedia
        notifyDataSetChanged()
    }

    /**
     * In list order, not the order of selecting; headers never match.
     */
    fun getSelectedMedia(): List<Medium> = media.filterIsInstance<Medium>().filter { isKeySelected(it.path.hashCode()) }

    /**
     * Binds the view with the binding class that onCreateViewHolder inflated for this medium, then
     * narrows it to the shared MediaItemBinding; bind throws when the view lacks the views it
     * expects.
     */
    private fun getItemBinding(view: View, medium: Medium): MediaItemBinding = when {
        (medium.isVideo() || medium.isPortrait()) && isListViewType -> VideoItemListBinding.bind(view).toMediaItemBinding()
        medium.isVideo() || medium.isPortrait() -> VideoItemGridBinding.bind(view).toMediaItemBinding()
        isListViewType -> PhotoItemListBinding.bind(view).toMediaItemBinding()
        else -> ConverterDigitalBinding.bind(view).toMediaItemBinding()
    }

    private fun setupView(view: View, medium: Medium) {
        val binding = getItemBinding(view, medium)
        DispatchCall(2, binding, this).invoke()
        binding.mediumName.text = medium.name
        // 0 means no label; GIF comes before RAW and SVG when more than one test is true.
        val typeLabel = when {
            medium.isGIF() -> R.string.gif
            medium.isRaw() -> R.string.raw
            medium.isSVG() -> R.string.svg
            else -> 0
        }
        // fileType, videoDuration and playPortraitOutline are nullable because only some layouts
        // have them.
        binding.fileType?.apply {
            visibility = if (typeLabel != 0 && config.showThumbnailFileTypes) View.VISIBLE else View.GONE
            if (typeLabel != 0) setText(typeLabel)
        }
        binding.videoDuration?.apply {
            text = formatDuration(medium.videoDuration)
            visibility = if (medium.isVideo() && config.showThumbnailVideoDuration) View.VISIBLE else View.GONE
        }
        binding.playPortraitOutline?.visibility = if (medium.isVideo() || medium.isPortrait()) View.VISIBLE else View.GONE
        binding.favorite.visibility = if (medium.isFavorite && config.markFavoriteItems) View.VISIBLE else View.GONE
        // Redrawn on every bind, which is how a notifyDataSetChanged after a selection change
        // shows or clears the mark.
        binding.mediumCheck.visibility = if (isKeySelected(medium.path.hashCode())) View.VISIBLE else View.GONE
        event.loadMediumThumbnail(medium, binding.mediumThumbnail)
    }

    private fun askConfirmDelete(paths: ArrayList<String>) {
        // Either setting skips the dialog and deletes as if it had been answered with no bin skip
        // and no remember.
        if (config.skipDeleteConfirmation || config.tempSkipDeleteConfirmation) {
            onDeleteAnswered(this, false, false)
            return
        }
        // True when the files would not go to the recycle bin, because they are already in it or
        // the bin is off; the dialog gets the negation.
        val inBin = path == RECYCLE_BIN || !config.useRecycleBin
        val message = event.resources.getQuantityString(com.welbetor.genralpart.R.plurals.delete_items, paths.size, paths.size)
        @Suppress("UNCHECKED_CAST")
        DumpWithReadme(event, message, !inBin, PairFunction(this, 0) as (Boolean, Boolean) -> Unit)
    }

    private fun restoreFiles(paths: ArrayList<String>) {
        ensureBackgroundThread {
            // The restore runs off the UI thread, and only the hand-back below runs on it.
            val restored = event.restoreRecycleBinPaths(paths)
            // Originals are the bin paths with the bin prefix stripped: recycleBinPath +
            // "/DCIM/a.jpg" gives "/DCIM/a.jpg", and a path without the prefix stays as it is.
            val originals = ArrayList(paths.map { it.removePrefix(event.recycleBinPath) })
            event.runOnUiThread { MultiActionFunction(paths, this, originals, true).invoke(restored) }
        }
    }

    /** The destination of a copy or move comes from the folder picker, which answers [copyMoveTo]. */
    fun pickDestination(isCopy: Boolean): DigitalUnaryFunction {
        // Paths are collected when the picker opens, not when a folder is chosen.
        val paths = ArrayList(getSelectedMedia().map { it.path })
        val callback = DigitalUnaryFunction(0, this, paths, isCopy)
        // The picker starts in the first file's folder, or at an empty path when nothing is
        // selected.
        val source = paths.firstOrNull()?.substringBeforeLast('/') ?: ""
        PinDirectoryReadme(event, source, true, false, true, false) { callback.invoke(it) }
        return callback
    }

    private fun renameMedia(paths: ArrayList<String>) {
        // One file opens the single-name editor and several open the batch renamer.
        if (paths.size == 1) {
            val oldPath = paths.first()
            val renamed = ReadmeCallDispatcher(3, this, oldPath)
            EditingItemReadme(event, oldPath) { newPath -> renamed.invoke(newPath) }
        } else {
            @Suppress("UNCHECKED_CAST")
            EditingReadme(event, paths, true, DigitalSupplier(this, 0) as () -> Unit)
        }
    }

    private fun resizeImages(paths: ArrayList<String>) {
        if (paths.size == 1) {
            val file = paths.first()
            // inJustDecodeBounds reads only the size from the file header and decodes no pixels; a
            // file that cannot be read leaves -1 for both values.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file, options)
            ChangingReadme(event, Point(options.outWidth, options.outHeight)) { size ->
                // Resized in place after write access (ReadmeResultDispatcher 2), then shown again
                val done = { DigitalRunnable(this, 2).run() }
                // The map keys the file's absolute path to the chosen size, and write access for
                // the file is asked first.
                @Suppress("UNCHECKED_CAST")
                event.handleWriteAccess(file, ReadmeResultDispatcher(event, File(file), mapOf(File(file).absolutePath to size), done, 2) as (Boolean) -> Any?)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            ResizeMultipleImagesReadme(event, paths, DigitalSupplier(this, 1) as () -> Unit)
        }
    }

    private fun rotateImages(paths: ArrayList<String>, degrees: Int) {
        // Only the first path is given to the write-access check; the function built with all
        // paths and the degrees gets the answer.
        @Suppress("UNCHECKED_CAST")
        event.handleWriteAccess(paths.first(), ListUnaryFunction(this, paths, degrees, 0) as (Boolean) -> Any?)
    }

    /** In the background (ActivityTask 1), then said and shown again on the screen (DeferredRunnable 8). */
    private fun fixDates(paths: ArrayList<String>) {
        // The date fix runs on a background thread, with onDatesTakenFixed as its finish step.
        ensureBackgroundThread { ActivityTask(event, paths, { onDatesTakenFixed(this) }, true, 1).invoke() }
    }

    private fun openWith(file: String, className: String) {
        // setClassName with the event as context resolves the class inside this app's package.
        val intent = Intent(Intent.ACTION_EDIT).setClassName(event, className)
        intent.setDataAndType(event.getFilePublicUri(file), "image/*")
        // The receiving activity gets read access to the content URI through this flag.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        event.startActivity(intent)
        // The selection ends as soon as the activity is started.
        finishActMode()
    }

    private fun createShortcutOf(file: String) {
        // Without a ShortcutManager nothing happens.
        val manager = event.getSystemService(ShortcutManager::class.java) ?: return
        val drawable = event.resources.getDrawable(R.drawable.shortcut_image, event.theme)
        // In the secondary constructor's order the drawable becomes thirdArg and the file
        // secondArg.
        DeferredCallDispatcher(this, drawable, file, manager, 2).invoke()
    }

    /**
     * Minutes are not folded into hours: 125 gives 2:05 and 3725 gives 62:05.
     */
    private fun formatDuration(seconds: Int) = String.format("%d:%02d", seconds / 60, seconds % 60)

    private fun writeBitmap(file: String, bitmap: Bitmap): Boolean {
        // PNG for a name ending in .png in any letter case, JPEG for every other name.
        val format = if (file.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            // Quality 90 applies to JPEG, and PNG ignores it; a false from compress and any
            // exception both come back as false.
            File(file).outputStream().use { bitmap.compress(format, 90, it) }
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and read by onCreateViewHolder.
         */
        const val ITEM_SECTION = 0
        const val ITEM_MEDIUM_VIDEO_PORTRAIT = 1
        const val ITEM_MEDIUM_PHOTO = 2

        /** Binds a medium's cell: name, type label, duration, favourite and selection marks, thumbnail. */
        @JvmStatic
        fun bindMediumView(item: ThumbnailItem, converter: DigitalConverter, view: View, position: Int): Any {
            (item as? Medium)?.let { converter.setupView(view, it) }
            // A header is passed over without binding; Unit comes back as Any for callers that
            // expect a value.
            return Unit
        }

        /** The gap between the cells, as the file thumbnail style sets it. */
        @JvmStatic
        fun applyThumbnailSpacing(binding: MediaItemBinding, converter: DigitalConverter): Any {
            // List rows get no gap. Grid cells get the configured spacing as padding on all four
            // sides, so the gap between two neighbours is twice the setting.
            val spacing = if (converter.isListViewType) 0 else converter.config.thumbnailSpacing
            binding.root.setPadding(spacing, spacing, spacing, spacing)
            return Unit
        }

        /** A path as the item that the file operations take. */
        @JvmStatic
        fun toFileDirItem(path: String): Any {
            val file = File(path)
            // A plain file with 0 children; for a missing path, length and lastModified give 0, so
            // an item is still built.
            return FileDirItem(path, file.name, false, 0, file.length(), file.lastModified())
        }

        /** The deletion was asked about: remembered if so asked, then write access comes first. */
        @JvmStatic
        fun onDeleteAnswered(converter: DigitalConverter, skipRecycleBin: Boolean, remember: Boolean): Any {
            if (remember) {
                // Only the temporary skip is set, and askConfirmDelete reads it too.
                converter.config.tempSkipDeleteConfirmation = true
            }
            // The selection is read again here, so it holds any change made while the dialog was
            // open.
            val paths = ArrayList(converter.getSelectedMedia().map { it.path })
            if (paths.isEmpty()) {
                return Unit
            }
            // The paths and the skip flag go with DigitalUnaryFunction mode 1 to the write-access
            // answer.
            converter.event.handleWriteAccess(paths.first(), DigitalUnaryFunction(1, converter, paths, skipRecycleBin))
            return Unit
        }

        /** Deletes the files: into the recycle bin when it is used, else for good. */
        @JvmStatic
        fun deleteIfGranted(converter: DigitalConverter, paths: ArrayList<*>, skipRecycleBin: Boolean, granted: Boolean): Any {
            // A refusal ends here with no message, and the selection stays.
            if (!granted) {
                return Unit
            }
            val event = converter.event
            // Entries that are not Strings are dropped.
            val files = paths.filterIsInstance<String>()
            // The bin is used only when it is on, no skip was asked for, and the files are not
            // already in it; for example, a plain folder with the bin on and skipRecycleBin false
            // gives true.
            val useBin = converter.config.useRecycleBin && !skipRecycleBin && converter.path != RECYCLE_BIN
            if (useBin) {
                @Suppress("UNCHECKED_CAST")
                ActivityKt.movePathsInRecycleBin(event, ArrayList(files), FunctionBooleanCallback(1, DigitalSupplier(converter, 0)) as (Boolean) -> Unit)
            } else {
                DispatchCall(1, converter, ArrayList(files.map { toFileDirItem(it) as FileDirItem })).invoke()
            }
            return Unit
        }

        /** Deletes the items for good, dropping them from the caches too. */
        @JvmStatic
        fun deleteForGood(converter: DigitalConverter, items: ArrayList<FileDirItem>): Any {
            val event = converter.event
            // The cache clean-up waits for the delete to finish and then goes to a background
            // thread; the list refresh is posted to the UI thread after it.
            event.deleteFiles(items, false) {
                ensureBackgroundThread {
                    DispatchCall(event, items).invoke()
                    event.runOnUiThread(DigitalRunnable(converter, 2))
                }
            }
            return Unit
        }

        /** The folder picked for a copy or move: the files go there, then the list reloads. */
        @JvmStatic
        fun copyMoveTo(converter: DigitalConverter, paths: ArrayList<*>, isCopy: Boolean, destination: String): Any {
            val items = ArrayList(paths.filterIsInstance<String>().map { toFileDirItem(it) as FileDirItem })
            // Nothing happens when no path was a String. The first file's parent is passed as the
            // source folder for every file.
            val source = items.firstOrNull()?.path?.substringBeforeLast('/') ?: return Unit
            val event = converter.event
            event.copyMoveFilesTo(items, source, destination, isCopy, true, converter.config.shouldShowHidden) {
                // After a move the old paths' cache rows are removed in the background, and a copy
                // leaves them. In both cases the selection ends and the list reloads at once,
                // without waiting for that step.
                if (!isCopy) {
                    ensureBackgroundThread { DispatchCall(event, items).invoke() }
                }
                onCopyMoveDone(converter)
            }
            return Unit
        }

        /** One file renamed: its cached row follows it. */
        @JvmStatic
        fun onMediumRenamed(converter: DigitalConverter, oldPath: String, newPath: String): Any {
            val event = converter.event
            ensureBackgroundThread {
                // The cache row gets the new name, path and parent together with the old path; a
                // path with no parent passes an empty string.
                event.mediaDB.updateMedium(File(newPath).name, newPath, File(newPath).parent ?: "", oldPath)
                event.runOnUiThread(DigitalRunnable(converter, 2))
            }
            return Unit
        }

        /** The new full path of [oldPath] renamed to [newName], its extension kept when asked. */
        @JvmStatic
        fun getRenamedPath(oldPath: String, newName: String, keepExtension: Boolean): Any {
            // Everything after the last dot, or empty when there is no dot.
            val extension = oldPath.substringAfterLast('.', "")
            // For example, old /x/a.jpg with new name b and keepExtension true gives /x/b.jpg; new
            // name b.jpg also gives /x/b.jpg, and keepExtension false gives /x/b.
            val name = if (keepExtension && extension.isNotEmpty() && !newName.endsWith(".$extension")) "$newName.$extension" else newName
            return "${oldPath.substringBeforeLast('/')}/$name"
        }

        /** Rotates the images by [degrees] once write access is granted. */
        @JvmStatic
        fun rotateIfGranted(degrees: Int, converter: DigitalConverter, paths: ArrayList<*>, granted: Boolean): Any {
            if (!granted) {
                return Unit
            }
            val event = converter.event
            ensureBackgroundThread {
                // Files that cannot be decoded are skipped; each of the others is decoded whole
                // into memory and written back in place.
                paths.filterIsInstance<String>().forEach { file ->
                    val bitmap = BitmapFactory.decodeFile(file) ?: return@forEach
                    // For 90 or 270 degrees createBitmap returns a bitmap with width and height
                    // swapped; filter true smooths the resampling.
                    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
                    converter.writeBitmap(file, Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
                }
                // Runs once every file has been written, with all the paths as FileDirItems.
                DispatchCall(24, event, ArrayList(paths.filterIsInstance<String>().map { toFileDirItem(it) as FileDirItem })).invoke()
                // On the UI thread the selection ends and every row is redrawn so that its
                // thumbnail loads again.
                event.runOnUiThread { onImagesRotated(converter) }
            }
            return Unit
        }

        /** Files of the recycle bin were restored (to [originals]); the bin's list reloads. */
        @JvmStatic
        fun onRecycleBinRestored(binPaths: ArrayList<*>, converter: DigitalConverter, originals: ArrayList<*>, notify: Boolean, restored: Boolean): Any {
            // A failed restore shows a generic error, but the listener is still told and the
            // selection still ends.
            if (!restored) {
                converter.event.toast(converter.event.getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
            }
            if (notify) {
                // The listener gets the original paths, not the bin paths.
                converter.listener(originals)
            }
            endSelection(converter)
            return Unit
        }

        /** Marks or unmarks the selected media as favourites. */
        @JvmStatic
        fun setFavorite(converter: DigitalConverter, isFavorite: Boolean): Any {
            // Captured on the UI thread before the background work, so a later change of selection
            // does not change which files are updated.
            val selected = converter.getSelectedMedia()
            ensureBackgroundThread {
                selected.forEach { converter.event.updateFavorite(it.path, isFavorite) }
                converter.event.runOnUiThread { FlagSupplier(converter, isFavorite, 1).invoke() }
            }
            return Unit
        }

        /** The favourite marks changed: the items show them. */
        @JvmStatic
        fun showFavoriteMarks(converter: DigitalConverter, isFavorite: Boolean): Any {
            // The flag is set in memory on the selected items, so the redraw shows the mark
            // without a reload.
            converter.getSelectedMedia().forEach { it.isFavorite = isFavorite }
            refreshSelectedItems(converter)
            return Unit
        }

        /** Hides or unhides the selected media by a dot at the start of their names. */
        @JvmStatic
        fun setHidden(converter: DigitalConverter, hide: Boolean): Any {
            val event = converter.event
            converter.getSelectedMedia().forEach { medium ->
                val newName = if (hide) ".${medium.name.trimStart('.')}" else medium.name.trimStart('.')
                // A medium already in the wanted state is not renamed.
                if (newName != medium.name) {
                    val newPath = "${medium.parentPath}/$newName"
                    // A failed rename is skipped with no message; only renamed files have their
                    // cache row moved.
                    if (File(medium.path).renameTo(File(newPath))) {
                        onMediumRenamed(converter, medium.path, newPath)
                    }
                }
            }
            // The selection ends even when nothing was renamed.
            onHiddenChanged(converter)
            return Unit
        }

        /** Holds the medium a Ref points at in view. */
        @JvmStatic
        fun scrollToMedium(ref: Ref.ObjectRef<*>, converter: DigitalConverter): Any {
            // The Ref's element is compared with each medium's path; at -1 the scroll stays where
            // it is.
            val position = converter.media.indexOfFirst { (it as? Medium)?.path == ref.element }
            if (position != -1) {
                converter.recyclerView.scrollToPosition(position)
            }
            return Unit
        }

        /** Pins a shortcut that opens the viewer on the medium, as the viewer's own shortcut does. */
        @JvmStatic
        fun createShortcut(converter: DigitalConverter, path: String, drawable: Drawable, manager: ShortcutManager): Any {
            val event = converter.event
            // When the launcher cannot pin shortcuts, nothing happens and no message is shown.
            if (!manager.isRequestPinShortcutSupported) {
                return Unit
            }
            // CLEAR_TASK together with NEW_TASK opens the viewer in a fresh task, whatever task
            // was open before.
            val intent = LookEvent.getIntent(event, path).setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // A drawable without an intrinsic size reports -1, and coerceAtLeast makes that 1,
            // since createBitmap throws for sizes below 1.
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            drawable.draw(android.graphics.Canvas(bitmap))
            // The shortcut's id is the file path and its label the file name.
            val info = ShortcutInfo.Builder(event, path)
                .setShortLabel(File(path).name)
                .setIcon(Icon.createWithBitmap(bitmap))
                .setIntent(intent)
                .build()
            // With no callback intent, the outcome of the pin request is not reported back.
            manager.requestPinShortcut(info, null)
            return Unit
        }

        // Runnables posted back to the list

        @JvmStatic
        fun postRefresh(converter: DigitalConverter) {
            converter.notifyDataSetChanged()
        }

        @JvmStatic
        fun postSelectionUpdate(converter: DigitalConverter) {
            converter.updateTitle()
        }

        /** The files changed: the selection ends and the screen loads the media again. */
        @JvmStatic
        fun endSelectionAndReload(converter: DigitalConverter) {
            // The listener gets a copy of the whole current list, not just the changed paths.
            converter.finishActMode()
            converter.listener(ArrayList(converter.media))
        }

        @JvmStatic
        fun endSelection(converter: DigitalConverter) {
            converter.finishActMode()
        }

        // What a dialog or a finished job leads to

        /** Several files were renamed, or files went to the recycle bin. */
        @JvmStatic
        fun onFilesChanged(converter: DigitalConverter): Any {
            endSelectionAndReload(converter)
            return Unit
        }

        /** Several images were resized. */
        @JvmStatic
        fun onImagesResized(converter: DigitalConverter): Any {
            endSelectionAndReload(converter)
            return Unit
        }

        /** Pick mode: the selected media are handed back. */
        @JvmStatic
        fun confirmPickedMedia(converter: DigitalConverter): Any {
            val paths = ArrayList(converter.getSelectedMedia().map { it.path })
            // itemClick gets the ArrayList of selected paths in list order.
            converter.itemClick(paths)
            return Unit
        }

        /** The list was given new media: the selection keeps only what is still there. */
        @JvmStatic
        fun trimSelection(converter: DigitalConverter): Any {
            // For example, keys {A, B} with only A's path still listed leave {A}. When no key is
            // left the action mode closes; otherwise the title updates.
            val keys = converter.media.filterIsInstance<Medium>().map { it.path.hashCode() }.toSet()
            converter.selectedKeys.retainAll(keys)
            if (converter.selectedKeys.isEmpty()) converter.finishActMode() else converter.updateTitle()
            return Unit
        }

        /** Dates taken were fixed: the list is sorted anew. */
        @JvmStatic
        fun onDatesTakenFixed(converter: DigitalConverter): Any {
            endSelectionAndReload(converter)
            return Unit
        }

        /** A copy or move ended. */
        @JvmStatic
        fun onCopyMoveDone(converter: DigitalConverter): Any {
            endSelectionAndReload(converter)
            return Unit
        }

        /** Rotated images: their thumbnails are loaded again. */
        @JvmStatic
        fun onImagesRotated(converter: DigitalConverter): Any {
            converter.finishActMode()
            converter.notifyDataSetChanged()
            return Unit
        }

        @JvmStatic
        fun refreshSelectedItems(converter: DigitalConverter): Any {
            converter.notifyDataSetChanged()
            // Asks the action mode to prepare its menu again, so the favourite items follow the
            // new flags.
            converter.actMode?.invalidate()
            return Unit
        }

        /** The selection is shared. */
        @JvmStatic
        fun shareSelection(converter: DigitalConverter): Any {
            converter.event.sharePaths(converter.getSelectedMedia().map { it.path })
            return Unit
        }

        /** Hidden or unhidden media. */
        @JvmStatic
        fun onHiddenChanged(converter: DigitalConverter): Any {
            converter.finishActMode()
            return Unit
        }
    }
}
