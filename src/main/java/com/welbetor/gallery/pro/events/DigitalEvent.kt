/*
 * Lists the media of one folder or pseudo-folder and handles every tap, menu choice and dialog
 * result through static functions in the companion, each taking the screen as an argument. Loading
 * starts only from the storage-permission callback. loadMedia posts first the cached media and
 * then the freshly read, grouped media to the UI thread, and showMedia either builds the adapter
 * or updates the existing one. The path, media and converter fields are the shared state:
 * switching folders clears media and converter, so the next result builds an adapter for the new
 * folder's view type. In pick mode the chosen media are returned as URIs and the screen finishes.
 */
package com.welbetor.gallery.pro.events

import gallery.dispatch.DispatchCall
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.DigitalConverter
import com.welbetor.gallery.pro.databinding.EventDigitalBinding
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.getCachedMedia
import com.welbetor.gallery.pro.extensions.getMedia
import com.welbetor.gallery.pro.extensions.recycleBinPath
import com.welbetor.gallery.pro.helpers.DIRECTORY
import com.welbetor.gallery.pro.helpers.FAVORITES
import com.welbetor.gallery.pro.helpers.GROUP_BY_DATE_TAKEN_DAILY
import com.welbetor.gallery.pro.helpers.GROUP_BY_DATE_TAKEN_MONTHLY
import com.welbetor.gallery.pro.helpers.GROUP_BY_EXTENSION
import com.welbetor.gallery.pro.helpers.GROUP_BY_FILE_TYPE
import com.welbetor.gallery.pro.helpers.GROUP_BY_FOLDER
import com.welbetor.gallery.pro.helpers.GROUP_BY_LAST_MODIFIED_DAILY
import com.welbetor.gallery.pro.helpers.GROUP_BY_LAST_MODIFIED_MONTHLY
import com.welbetor.gallery.pro.helpers.GROUP_BY_NONE
import com.welbetor.gallery.pro.helpers.GROUP_DESCENDING
import com.welbetor.gallery.pro.helpers.MediaFetcher
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.gallery.pro.helpers.SHOW_ALL
import com.welbetor.gallery.pro.helpers.TYPE_DEFAULT_FILTER
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_LIST
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.poser.ThumbnailItem
import com.welbetor.gallery.pro.poser.ThumbnailSection
import com.welbetor.gallery.pro.readme.ChangeShowReadme
import com.welbetor.gallery.pro.readme.ChangeSortingDialog
import com.welbetor.gallery.pro.readme.FilterDigitalReadme
import com.welbetor.genralpart.extensions.getFilePublicUri
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.showFileProperties
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.poser.StripItem
import com.welbetor.genralpart.readme.RadioTeamReadme
import com.welbetor.genralpart.santas.NavigationIcon
import java.io.File

/**
 * The media of one folder (or of all folders, the favourites or the recycle bin) as a grid or a
 * list, read from MediaStore and the folder's files; a tap opens the viewer, or in pick mode
 * hands the medium back to the asking app.
 */
class DigitalEvent : PlainEvent() {
    /**
     * Set in onCreate before any other use; every companion handler reaches the views through it.
     */
    lateinit var binding: EventDigitalBinding
    /**
     * Null until the first result arrives, and again after switchTo or resetAdapter; showMedia
     * builds a new adapter whenever it is null.
     */
    var converter: DigitalConverter? = null
    /**
     * Either a folder or one of the SHOW_ALL, FAVORITES and RECYCLE_BIN pseudo-paths. It decides
     * the title, the visible menu items, and the grouping and view type read from config.
     */
    var path = ""
    /**
     * Media and section headers in display order. The span lookup and the placeholders read this
     * field at call time, so replacing it changes what they see.
     */
    var media = ArrayList<ThumbnailItem>()
    private var isGetIntent = false
    private var isPickImage = false
    private var isPickVideo = false
    private var allowMultiplePicks = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventDigitalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.mediaToolbar, NavigationIcon.Arrow)
        path = intent.getStringExtra(DIRECTORY) ?: ""
        val action = intent.action
        isGetIntent = action == Intent.ACTION_PICK || action == Intent.ACTION_GET_CONTENT
        isPickImage = isGetIntent && intent.type?.startsWith("image") == true
        isPickVideo = isGetIntent && intent.type?.startsWith("video") == true
        allowMultiplePicks = intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        val menuHandler = DigitalEventMenuHandler(this)
        // The menu is inflated before updateMenuItems runs, because that method looks its items up
        // in this menu.
        binding.mediaToolbar.inflateMenu(R.menu.menu_media)
        binding.mediaToolbar.setOnMenuItemClickListener(menuHandler)
        binding.mediaRefreshLayout.setOnRefreshListener(menuHandler)
        (binding.ivAllMedia.parent as View).setOnClickListener(DigitalEventClickListener(this, 0))
        binding.llAlbum.setOnClickListener(DigitalEventClickListener(this, 1))
        binding.mediaEmptyTextPlaceholder2.setOnClickListener(DigitalEventClickListener(this, 2))
        showBanner(this, binding.layBanner)
        updateTitle()
        updateMenuItems()
        // The media load only from the callback passed here, so nothing is read before the
        // permission step has finished.
        handleStoragePermission(DigitalEventSupplierDispatcher(this, 10))
    }

    /** Shows the media as last cached at once, then reads the folder again and shows what it holds. */
    fun loadMedia() {
        // Only an empty screen gets this first runnable, so a reload leaves the current list
        // visible.
        if (media.isEmpty()) {
            runOnUiThread(DigitalEventRunner(this, 2))
        }
        // Copied so that both background reads use the folder that was shown when the load began,
        // even if path changes meanwhile.
        val loadPath = path
        ensureBackgroundThread {
            // The cached media are posted first, so something shows before the slower full read
            // below completes.
            getCachedMedia(loadPath, isPickVideo, isPickImage) { cached ->
                runOnUiThread(DigitalEventListRunner(this, cached))
            }
            val fresh = getMedia(loadPath, isPickImage, isPickVideo)
            // The fresh read is grouped into sections here, off the UI thread, before it is posted
            // back.
            val grouped = MediaFetcher(this).groupMedia(fresh, loadPath)
            runOnUiThread(DigitalEventListRunner(grouped, this))
        }
    }

    private fun showMedia(items: ArrayList<*>) {
        // Entries that are not ThumbnailItem are dropped.
        media = items.filterIsInstance<ThumbnailItem>().toCollection(ArrayList())
        val current = converter
        // The first result builds the adapter; later results update it in place and trim the
        // selection, so the grid keeps its layout manager.
        if (current == null) {
            setupAdapter()
        } else {
            current.updateMedia(media)
            DigitalConverter.trimSelection(current)
        }
        runOnUiThread(DigitalEventRunner(this, 3))
    }

    private fun setupAdapter() {
        val grid = binding.mediaGrid
        // The view type is stored per folder, so switching folders can switch between the list and
        // grid layouts.
        if (config.getFolderViewType(path) == VIEW_TYPE_LIST) {
            grid.layoutManager = LinearLayoutManager(this)
        } else {
            val manager = GridLayoutManager(this, config.mediaColumnCnt)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A section header spans the whole row and a medium takes one cell. With 4
                // columns, [header, m1, m2] gives spans 4, 1, 1. Positions outside the list count
                // as 1.
                override fun getSpanSize(position: Int) = if (media.getOrNull(position) is ThumbnailSection) manager.spanCount else 1
            }
            grid.layoutManager = manager
        }
        @Suppress("UNCHECKED_CAST")
        val newConverter = DigitalConverter(
            this, media, path, isGetIntent, allowMultiplePicks, grid,
            DigitalEventFunction(this, 5) as (ArrayList<*>) -> Any?,
            DigitalEventFunction(this, 0) as (Any) -> Unit
        )
        converter = newConverter
        grid.adapter = newConverter
    }

    private fun updatePlaceholders() {
        // Section headers alone count as empty.
        val empty = media.none { it is Medium }
        binding.mediaEmptyTextPlaceholder.visibility = if (empty) View.VISIBLE else View.GONE
        // The second placeholder, which opens the filter dialog, shows only when a non-default
        // filter may be hiding media.
        binding.mediaEmptyTextPlaceholder2.visibility = if (empty && config.filterMedia != TYPE_DEFAULT_FILTER) View.VISIBLE else View.GONE
        binding.mediaGrid.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun updateTitle() {
        // A real folder shows its last path segment, so "/storage/emulated/0/DCIM" shows "DCIM".
        binding.mediaToolbar.title = when (path) {
            SHOW_ALL -> getString(com.welbetor.genralpart.R.string.all_media)
            FAVORITES -> getString(com.welbetor.genralpart.R.string.favorites)
            RECYCLE_BIN -> getString(com.welbetor.genralpart.R.string.recycle_bin)
            else -> File(path).name
        }
    }

    private fun updateMenuItems() {
        val menu = binding.mediaToolbar.menu
        // Restoring and emptying apply only inside the recycle bin, and setting a default folder
        // is offered anywhere else. findItem with ?. skips any item the menu lacks.
        val inBin = path == RECYCLE_BIN
        menu.findItem(R.id.empty_recycle_bin)?.isVisible = inBin
        menu.findItem(R.id.empty_disable_recycle_bin)?.isVisible = inBin
        menu.findItem(R.id.restore_all_files)?.isVisible = inBin
        menu.findItem(R.id.temporarily_show_hidden)?.isVisible = !config.shouldShowHidden
        menu.findItem(R.id.stop_showing_hidden)?.isVisible = config.temporarilyShowHidden
        val isDefault = config.defaultFolder == path
        menu.findItem(R.id.set_as_default_folder)?.isVisible = !isDefault && !inBin
        menu.findItem(R.id.unset_as_default_folder)?.isVisible = isDefault
    }

    /** Opens the viewer at [medium], among the media of this folder. */
    private fun openViewer(medium: Medium) {
        // The viewer receives the medium to open at, the folder to page through, and whether that
        // folder is the all-media pseudo-folder.
        val intent = Intent().setClassName(this, "com.welbetor.gallery.pro.events.LookEvent")
        intent.putExtra(PATH, medium.path)
        intent.putExtra(DIRECTORY, path)
        intent.putExtra(SHOW_ALL, path == SHOW_ALL)
        startActivity(intent)
    }

    /**
     * Headers are skipped, so the list holds only media paths, in display order.
     */
    private fun getMediaPaths() = ArrayList(media.filterIsInstance<Medium>().map { it.path })

    private fun switchTo(newPath: String) {
        path = newPath
        // Clearing media and converter makes the next showMedia build a new adapter for the new
        // folder's layout. It also lets loadMedia post its first runnable again, since media is
        // empty.
        media = ArrayList()
        converter = null
        updateTitle()
        updateMenuItems()
        loadMedia()
    }

    private fun startScreen(className: String) {
        startActivity(Intent().setClassName(this, className))
    }

    companion object {
        /** The viewer's extra naming the medium it opens at. */
        const val PATH = "path"

        /**
         * Parallel to groupingNames: index i of one matches index i of the other, so both arrays
         * must keep the same order and length.
         */
        private val groupings = intArrayOf(
            GROUP_BY_NONE, GROUP_BY_LAST_MODIFIED_DAILY, GROUP_BY_LAST_MODIFIED_MONTHLY, GROUP_BY_DATE_TAKEN_DAILY,
            GROUP_BY_DATE_TAKEN_MONTHLY, GROUP_BY_FILE_TYPE, GROUP_BY_EXTENSION, GROUP_BY_FOLDER
        )
        private val groupingNames = intArrayOf(
            R.string.do_not_group_files, R.string.by_last_modified_daily, R.string.by_last_modified_monthly, R.string.by_date_taken_daily,
            R.string.by_date_taken_monthly, R.string.by_file_type, R.string.by_extension, R.string.by_folder
        )

        // Taps

        /** The "all media" tab: every medium in one grid. */
        @JvmStatic
        fun onAllMediaClick(event: DigitalEvent, view: View) {
            // A tap on the tab that is already shown does nothing.
            if (event.path != SHOW_ALL) {
                toggleShowAll(event)
            }
        }

        /** The albums tab: back to the folder list. */
        @JvmStatic
        fun onAlbumsClick(event: DigitalEvent, view: View) {
            // The all-media setting is switched off before the screen closes.
            event.config.showAll = false
            backToFolders(event)
        }

        /** "Change filters" under an empty list. */
        @JvmStatic
        fun onChangeFiltersClick(event: DigitalEvent, view: View) {
            @Suppress("UNCHECKED_CAST")
            FilterDigitalReadme(event, DigitalEventSupplierDispatcher(event, 2) as () -> Unit)
        }

        // Values coming back from the list and the dialogs

        /** A tapped medium opens in the viewer; in pick mode it goes back to the asking app. */
        @JvmStatic
        fun onMediumClick(event: DigitalEvent, item: Any?): Any {
            when {
                // A list arrives from a multiple pick. A single medium is handed back only in pick
                // mode; otherwise it takes the DispatchCall path.
                item is ArrayList<*> -> onItemsPicked(event, item)
                item is Medium && event.isGetIntent -> onItemsPicked(event, arrayListOf(item.path))
                item is Medium -> DispatchCall(5, event, item.path).invoke()
            }
            return Unit
        }

        /** Pick mode: the chosen media are handed back and the screen closes. */
        @JvmStatic
        fun onItemsPicked(event: DigitalEvent, paths: ArrayList<*>): Any {
            // Non-string entries are dropped. If no URIs remain, the screen stays open and no
            // result is set.
            val uris = paths.filterIsInstance<String>().map { event.getFilePublicUri(it) }
            if (uris.isEmpty()) {
                return Unit
            }
            val result = Intent().setData(uris.first())
            // With several URIs, the first goes into data and all of them go into clipData; for
            // three picks, data holds the first and the clip holds all three.
            if (uris.size > 1) {
                val clip = ClipData.newRawUri("", uris.first())
                uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
                result.clipData = clip
            }
            // Lets the asking app read the URIs it receives.
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            event.setResult(Activity.RESULT_OK, result)
            event.finish()
            return Unit
        }

        /** The screen shows another folder (or pseudo-folder). */
        @JvmStatic
        fun onPathPicked(event: DigitalEvent, newPath: String): Any {
            // Picking the folder already shown does nothing, so its list and selection stay as
            // they are.
            if (newPath != event.path) {
                event.switchTo(newPath)
            }
            return Unit
        }

        /** Hidden media shown for now, or no longer. */
        @JvmStatic
        fun setTemporarilyShowHidden(event: DigitalEvent, showHidden: Boolean): Any {
            event.config.temporarilyShowHidden = showHidden
            event.updateMenuItems()
            event.loadMedia()
            return Unit
        }

        /** A grouping picked for this folder. */
        @JvmStatic
        fun onGroupingPicked(event: DigitalEvent, groupBy: Int): Any {
            // Keeps the stored descending bit and replaces only the grouping, so a folder grouped
            // in descending order stays descending after a new grouping is picked.
            val order = event.config.getFolderGrouping(event.path) and GROUP_DESCENDING
            event.config.saveFolderGrouping(event.path, groupBy or order)
            event.loadMedia()
            return Unit
        }

        /** The list changed files: the media load again. */
        @JvmStatic
        fun onItemsChanged(event: DigitalEvent, items: ArrayList<*>): Any {
            event.loadMedia()
            return Unit
        }

        /** Files of the recycle bin were restored. */
        @JvmStatic
        fun onRestored(event: DigitalEvent, paths: ArrayList<*>, restored: Boolean): Any {
            // A failed restore shows a toast, but the media reload either way.
            if (!restored) {
                event.toast(event.getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
            }
            event.loadMedia()
            return Unit
        }

        /** Write access for restoring: granted, the files go back where they were. */
        @JvmStatic
        fun onRestoreAccessResult(event: DigitalEvent, paths: ArrayList<*>, granted: Boolean): Any {
            // Without write access nothing is restored and nothing reloads.
            if (granted) {
                @Suppress("UNCHECKED_CAST")
                ActivityKt.restoreRecycleBinPaths(event, ArrayList(paths.filterIsInstance<String>()), DigitalEventListBooleanFunction(event, paths, 0) as (Boolean) -> Unit)
            }
            return Unit
        }

        /** The media as cached: shown at once. */
        @JvmStatic
        fun showCachedMedia(event: DigitalEvent, items: ArrayList<*>) {
            // An empty cache is ignored, so it cannot blank the screen before the fresh read
            // arrives.
            if (items.isNotEmpty()) {
                event.showMedia(items)
            }
        }

        /** The media as read now: shown, and the loading ends. */
        @JvmStatic
        fun showLoadedMedia(event: DigitalEvent, items: ArrayList<*>) {
            // The fresh read is shown even when empty, so the placeholders update, and only then
            // does loading end.
            event.showMedia(items)
            stopLoading(event)
        }

        /** Emptying the recycle bin was confirmed. */
        @JvmStatic
        fun onEmptyRecycleBinConfirmed(event: DigitalEvent, paths: ArrayList<*>): Any {
            @Suppress("UNCHECKED_CAST")
            ActivityKt.emptyTheRecycleBin(event, DigitalEventSupplierDispatcher(event, 6) as () -> Unit)
            return Unit
        }

        /** A slideshow of these media starts in the viewer. */
        @JvmStatic
        fun startSlideshow(event: DigitalEvent, paths: ArrayList<*>): Any {
            val first = paths.firstOrNull() as? String ?: return Unit
            val intent = Intent().setClassName(event, "com.welbetor.gallery.pro.events.LookEvent")
            intent.putExtra(PATH, first)
            intent.putExtra(DIRECTORY, event.path)
            intent.putExtra(SLIDESHOW_START_ON_ENTER, true)
            event.startActivity(intent)
            return Unit
        }

        @JvmStatic
        fun handleMenuItemClick(event: DigitalEvent, item: MenuItem): Boolean {
            val config = event.config
            @Suppress("UNCHECKED_CAST")
            when (item.itemId) {
                R.id.sort -> ChangeSortingDialog(event, false, true, event.path, DigitalEventSupplierDispatcher(event, 0))
                R.id.filter -> FilterDigitalReadme(event, DigitalEventSupplierDispatcher(event, 2) as () -> Unit)
                R.id.group -> {
                    val items = ArrayList(groupings.indices.map { StripItem(groupings[it], event.getString(groupingNames[it])) })
                    // Strips the descending bit so the value matches one of the plain grouping ids
                    // in the radio list.
                    val current = config.getFolderGrouping(event.path) and GROUP_DESCENDING.inv()
                    RadioTeamReadme(event, items, current, R.string.group_by) { DigitalEventFunction(event, 4).invoke(it) }
                }
                R.id.change_view_type -> ChangeShowReadme(event, event.path, DigitalEventSupplierDispatcher(event, 4) as () -> Unit)
                R.id.column_count -> {
                    val columns = config.mediaColumnCnt
                    // Offers 1 to MAX_COLUMNS, that is 1 to 8 columns. The current count is
                    // preselected and also passed on, so picking it again can be ignored.
                    val items = ArrayList((1..MAX_COLUMNS).map { StripItem(it, it.toString()) })
                    @Suppress("UNCHECKED_CAST")
                    RadioTeamReadme(event, items, columns, callback = PlainEventFunction(columns, event, 0) as (Any) -> Unit)
                }
                // The slideshow starts from the shown media paths in display order, with headers
                // skipped.
                R.id.slideshow -> DigitalEventListSupplier(event, event.getMediaPaths()).invoke()
                R.id.open_camera -> openCamera(event)
                // Hidden media are shown only after the hidden-folder password check passes.
                R.id.temporarily_show_hidden -> ActivityKt.handleHiddenFolderPasswordProtection(event) { setTemporarilyShowHidden(event, true) }
                R.id.stop_showing_hidden -> setTemporarilyShowHidden(event, false)
                R.id.empty_recycle_bin -> ActivityKt.showRecycleBinEmptyingDialog(event, DigitalEventListSupplier(event.getMediaPaths(), event) as () -> Unit)
                R.id.empty_disable_recycle_bin -> ActivityKt.showRecycleBinEmptyingDialog(event, DigitalEventSupplierDispatcher(event, 11) as () -> Unit)
                R.id.restore_all_files -> restoreAllFiles(event)
                // Both items toggle, since updateMenuItems keeps only one of them visible at a
                // time.
                R.id.set_as_default_folder, R.id.unset_as_default_folder -> toggleDefaultFolder(event)
                R.id.settings -> openSettings(event)
                else -> return false
            }
            // Reached for every handled item; unknown ids have already returned false, so the
            // toolbar treats them as unhandled.
            return true
        }

        /** Pull to refresh: the folder is read again. */
        @JvmStatic
        fun onPullToRefresh(event: DigitalEvent) {
            event.loadMedia()
        }

        // Runnables posted back to the screen

        @JvmStatic
        fun stopLoading(event: DigitalEvent) {
            event.binding.mediaRefreshLayout.isRefreshing = false
            event.binding.loadingIndicator.visibility = View.GONE
        }

        @JvmStatic
        fun finishSelection(event: DigitalEvent) {
            event.converter?.finishActMode()
        }

        @JvmStatic
        fun showLoading(event: DigitalEvent) {
            event.binding.loadingIndicator.visibility = View.VISIBLE
        }

        @JvmStatic
        fun showPlaceholders(event: DigitalEvent) {
            event.updatePlaceholders()
        }

        // Suppliers: what a dialog or a granted permission leads to

        /** The sorting changed. */
        @JvmStatic
        fun onSortingChanged(event: DigitalEvent): Any {
            event.loadMedia()
            return Unit
        }

        /** Back to the folder list. */
        @JvmStatic
        fun backToFolders(event: DigitalEvent): Any {
            // Any selection mode ends before the screen closes.
            finishSelection(event)
            event.finish()
            return Unit
        }

        /** The media-type filter changed. */
        @JvmStatic
        fun onFilterChanged(event: DigitalEvent): Any {
            event.loadMedia()
            return Unit
        }

        /** The folder becomes, or stops being, the one the app opens on start. */
        @JvmStatic
        fun toggleDefaultFolder(event: DigitalEvent): Any {
            val config = event.config
            // Choosing the current default again clears it; otherwise this folder replaces the
            // previous default.
            config.defaultFolder = if (config.defaultFolder == event.path) "" else event.path
            event.updateMenuItems()
            return Unit
        }

        /** The view type changed: the list is laid out anew. */
        @JvmStatic
        fun resetAdapter(event: DigitalEvent): Any {
            // Dropping the converter makes setupAdapter install a new layout manager and adapter
            // for the new view type or column count.
            event.converter = null
            event.setupAdapter()
            return Unit
        }

        /** The thumbnail style changed: the items are drawn again. */
        @JvmStatic
        fun redrawItems(event: DigitalEvent): Any {
            event.converter?.notifyDataSetChanged()
            return Unit
        }

        /** The recycle bin was emptied. */
        @JvmStatic
        fun onRecycleBinEmptied(event: DigitalEvent): Any {
            event.toast(event.getString(com.welbetor.genralpart.R.string.recycle_bin_emptied))
            event.loadMedia()
            return Unit
        }

        @JvmStatic
        fun openCamera(event: DigitalEvent): Any {
            val intent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
            // If no app handles the camera action, nothing happens, and startActivity is never
            // reached.
            if (intent.resolveActivity(event.packageManager) != null) {
                event.startActivity(intent)
            }
            return Unit
        }

        @JvmStatic
        fun openSettings(event: DigitalEvent): Any {
            event.startScreen("com.welbetor.gallery.pro.events.SetupEvent")
            return Unit
        }

        /** The media could not be read: the list is emptied and the placeholder says so. */
        @JvmStatic
        fun onMediaUnreadable(event: DigitalEvent): Any {
            // A new empty list goes to the adapter, so the grid and the placeholders both see no
            // media.
            event.media = ArrayList()
            event.converter?.updateMedia(event.media)
            showPlaceholders(event)
            stopLoading(event)
            return Unit
        }

        /** Storage permission granted: the media load. */
        @JvmStatic
        fun onStoragePermissionGranted(event: DigitalEvent): Any {
            event.loadMedia()
            return Unit
        }

        /** The recycle bin is emptied and no longer used. */
        @JvmStatic
        fun emptyAndDisableRecycleBin(event: DigitalEvent): Any {
            // The recycle bin is switched off first; it is then emptied with the same completion
            // as a plain emptying.
            event.config.useRecycleBin = false
            @Suppress("UNCHECKED_CAST")
            ActivityKt.emptyTheRecycleBin(event, DigitalEventSupplierDispatcher(event, 6) as () -> Unit)
            return Unit
        }

        /** "Restore all files": write access first. */
        @JvmStatic
        fun restoreAllFiles(event: DigitalEvent): Any {
            // Only the first path is checked for write access, with the recycle-bin prefix removed
            // to give its original place: recycleBinPath + "/DCIM/a.jpg" becomes "/DCIM/a.jpg". An
            // empty bin returns at once.
            val paths = event.getMediaPaths()
            val first = paths.firstOrNull() ?: return Unit
            @Suppress("UNCHECKED_CAST")
            event.handleWriteAccess(first.removePrefix(event.recycleBinPath), DigitalEventListBooleanFunction(event, paths, 1) as (Boolean) -> Unit)
            return Unit
        }

        /** Switches between all media in one grid and this folder alone. */
        @JvmStatic
        fun toggleShowAll(event: DigitalEvent): Any {
            // Decided from the current path: from a folder it switches to all media, and from all
            // media it closes back to the folder list.
            val showAll = event.path != SHOW_ALL
            event.config.showAll = showAll
            if (showAll) {
                onPathPicked(event, SHOW_ALL)
            } else {
                backToFolders(event)
            }
            return Unit
        }

        /** A column count picked for the grid. */
        @JvmStatic
        fun onColumnCountPicked(columns: Int, event: DigitalEvent, picked: Any?): Any {
            // A non-Int pick is ignored, and picking the current count does nothing. Going from 3
            // to 4 columns saves 4 and rebuilds the adapter.
            val count = picked as? Int ?: return Unit
            if (count != columns) {
                event.config.mediaColumnCnt = count
                resetAdapter(event)
            }
            return Unit
        }

        /** The place of [item] among the media of [items], headers not counted: where the viewer starts. */
        @JvmStatic
        fun mediumIndex(items: ArrayList<*>, item: ThumbnailItem): Any {
            // Counts media only: for [header, m1, m2, header, m3], m3 gives 2. An item that is not
            // found gives -1.
            return items.filterIsInstance<Medium>().indexOf(item)
        }

        /** Opens the viewer at the medium at [path]. */
        @JvmStatic
        fun openViewerAt(event: DigitalEvent, path: String) {
            // A path that is not among the shown media opens nothing.
            val medium = event.media.filterIsInstance<Medium>().firstOrNull { it.path == path } ?: return
            event.openViewer(medium)
        }

        /** Shows the properties of one file. */
        @JvmStatic
        fun handleFileDirItem(item: FileDirItem, event: DigitalEvent) {
            event.showFileProperties(item.path)
        }

        /**
         * The highest column count offered in the column dialog.
         */
        private const val MAX_COLUMNS = 8
        /**
         * Extra that tells the viewer to start a slideshow as soon as it opens.
         */
        const val SLIDESHOW_START_ON_ENTER = "slideshow_start_on_enter"
    }
}
