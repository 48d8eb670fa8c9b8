/*
 * Home screen that lists the device's media folders and opens one in the media grid. Once storage
 * permission is granted, folders load twice: first from the cache, then from a fresh scan. Each
 * list reaches the UI thread, where showDirs either builds the converter or updates it. When
 * another app starts this screen to pick an image or a video, the menu, the media filter and the
 * way folders open all change, and the picked result is passed straight back. The companion holds
 * static handlers that listeners, suppliers and mappers call with the screen; most return Unit as
 * Any so they fit value-returning callbacks.
 */
package com.welbetor.gallery.pro.events

import gallery.dispatch.DispatchCall
import app.dispatch.ReadmeCallDispatcher
import app.dispatch.ValueDispatcher
import ads.AdFacade
import ads.AdManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.welbetor.gallery.pro.BuildConfig
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.RubricConverter
import com.welbetor.gallery.pro.databinding.EventPrimaryBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.getCachedDirectories
import com.welbetor.gallery.pro.extensions.getDirectories
import com.welbetor.gallery.pro.helpers.DIRECTORY
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.gallery.pro.helpers.SHOW_ALL
import com.welbetor.gallery.pro.helpers.TYPE_DEFAULT_FILTER
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_GRID
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_LIST
import com.welbetor.gallery.pro.jobs.NewPhotoFetcher
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.gallery.pro.readme.AccessAllReadme
import com.welbetor.gallery.pro.readme.AllFolderAccessReadme
import com.welbetor.gallery.pro.readme.ChangeSortingDialog
import com.welbetor.genralpart.events.InfoEvent
import com.welbetor.genralpart.extensions.handleLockedFolderOpening
import com.welbetor.genralpart.extensions.hasStoragePermission
import com.welbetor.genralpart.extensions.internalStoragePath
import com.welbetor.genralpart.extensions.rescanPaths
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.readme.MakeNewFoldReadme
import com.zendavia.jedy_core_sdk.ui.ExitDialogFragment
import java.io.File
import app.dispatch.DispatchTask

/** The home screen: the device's media folders, their selection actions, and the way into each folder. */
class PrimaryEvent : PlainEvent() {
    lateinit var binding: EventPrimaryBinding
    /**
     * Null until a converter is stored by onConverterReady. resetAdapter clears it so the next
     * build uses the current layout.
     */
    var converter: RubricConverter? = null
    /**
     * The list shown now. A fresh scan is compared against it in showScannedFolders.
     */
    var dirs = ArrayList<ArchivePoser>()
    /**
     * Kept per screen instance, so the all-files prompt appears at most once for each instance,
     * even when the folders reload.
     */
    private var askedAllFilesAccess = false

    // Another app asked for an image or a video (GET_CONTENT or PICK): a tapped medium goes back to it
    val isPickIntent get() = intent.action == Intent.ACTION_GET_CONTENT || intent.action == Intent.ACTION_PICK
    /**
     * A pick whose type starts with image/ limits the folders to images. A pick with no type, or
     * any other type, counts as neither images nor videos.
     */
    private val isPickImage get() = isPickIntent && intent.type?.startsWith("image/") == true
    private val isPickVideo get() = isPickIntent && intent.type?.startsWith("video/") == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventPrimaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.directoriesToolbar)
        val menuListener = PrimaryMenuListener(this)
        // A pick gets a different menu resource from the normal launch.
        binding.directoriesToolbar.inflateMenu(if (isPickIntent) R.menu.menu_main_intent else R.menu.menu_main)
        binding.directoriesToolbar.setOnMenuItemClickListener(menuListener)
        // One listener serves both the toolbar menu and pull to refresh.
        binding.directoriesRefreshLayout.setOnRefreshListener(menuListener)
        binding.llAllMedia.setOnClickListener(PrimaryClickListener(this, 0))
        binding.txtAlbum.setOnClickListener(PrimaryClickListener(this, 1))
        binding.directoriesEmptyPlaceholder2.setOnClickListener(PrimaryClickListener(this, 2))
        binding.directoriesSwitchSearching.setOnClickListener(PrimaryClickListener(this, 3))
        showBanner(this, binding.layBanner)
        // The splash's launch routing may ask for an interstitial as home opens
        if (intent.getBooleanExtra(AdManager.getInstance(this).launchArgKey, false)) AdFacade.showInterstitialAd(this, false)
        updateMenuItems()
        // Folders load only through this permission step, never directly from onCreate.
        handleStoragePermission(PrimaryEventSupplier(this, 1))
        // New photos refresh the cached folders in the background.
        if (!NewPhotoFetcher.isScheduled(applicationContext)) NewPhotoFetcher.scheduleJob(applicationContext)
    }

    /** Back asks before leaving the app, unless it answers a pick or a selection is open. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // During a pick or while a selection is open, back keeps its normal behaviour. Otherwise
        // the exit dialog shows and the screen stays.
        if (isPickIntent || converter?.actMode != null) {
            super.onBackPressed()
        } else {
            ExitDialogFragment.create().show(supportFragmentManager, ExitDialogFragment.TAG)
        }
    }

    /** Shows the folders as last scanned at once, then scans the device and shows what it found. */
    fun refreshItems() {
        // Favourites and cached folders gone from the device are dropped before the folders load
        ActivityKt.dropGoneEntries(this) {
            val cached = getCachedDirectories(isPickVideo, isPickImage)
            // The cached folders are posted first so something shows quickly, then the slower full
            // scan follows. Both are posted to the UI thread because this block may run off it.
            runOnUiThread(PrimaryListRunnable(this, cached, 0))
            val scanned = getDirectories(isPickImage, isPickVideo)
            runOnUiThread(PrimaryListRunnable(this, scanned, 1))
        }
    }

    private fun showDirs(newDirs: ArrayList<ArchivePoser>) {
        // The first list builds the converter; later lists update it in place. The placeholders
        // follow each list.
        dirs = newDirs
        val current = converter
        if (current == null) {
            setupAdapter()
        } else {
            current.updateDirs(newDirs)
        }
        updatePlaceholders()
    }

    private fun setupAdapter() {
        val grid = binding.directoriesGrid
        // Any view type other than list gets a grid with the saved column count.
        grid.layoutManager = if (config.viewTypeFolders == VIEW_TYPE_LIST) {
            LinearLayoutManager(this)
        } else {
            GridLayoutManager(this, config.dirColumnCnt)
        }
        @Suppress("UNCHECKED_CAST")
        val newConverter = RubricConverter(this, dirs, grid, PrimaryEventMapper(this, 4) as (Any) -> Unit)
        DispatchTask(27, this, newConverter).run()
    }

    private fun updatePlaceholders() {
        // An empty list shows both placeholders and hides the grid; otherwise the reverse.
        val empty = dirs.isEmpty()
        binding.directoriesEmptyPlaceholder.visibility = if (empty) View.VISIBLE else View.GONE
        binding.directoriesEmptyPlaceholder2.visibility = if (empty) View.VISIBLE else View.GONE
        binding.directoriesGrid.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun updateMenuItems() {
        val menu = binding.directoriesToolbar.menu
        val config = config
        // The show and stop items follow the saved flags, so the menu matches the current
        // temporary state after each toggle.
        menu.findItem(R.id.temporarily_show_hidden)?.isVisible = !config.shouldShowHidden
        menu.findItem(R.id.stop_showing_hidden)?.isVisible = config.temporarilyShowHidden
        menu.findItem(R.id.temporarily_show_excluded)?.isVisible = !config.temporarilyShowExcluded
        menu.findItem(R.id.stop_showing_excluded)?.isVisible = config.temporarilyShowExcluded
    }

    private fun openFolder(path: String) {
        // The media grid is started by class name, so renaming that screen breaks this without a
        // compile error.
        val intent = Intent().setClassName(this, "com.welbetor.gallery.pro.events.DigitalEvent")
        intent.putExtra(DIRECTORY, path)
        if (isPickIntent) {
            // The media grid learns from the caller's action, type and extras what to pick
            intent.action = this.intent.action
            intent.type = this.intent.type
            this.intent.extras?.let { intent.putExtras(it) }
            // DIRECTORY is put again after the caller's extras, so a same-named extra from the
            // caller cannot replace the folder path.
            intent.putExtra(DIRECTORY, path)
            startActivityForResult(intent, PICK_MEDIA)
        } else {
            startActivity(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed pick with data is passed back. A cancel leaves this screen open so
        // another folder can be chosen.
        if (requestCode == PICK_MEDIA && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /** From Android 11 on, the folders on the storage itself need access to all files: asked for once a start. */
    private fun checkAllFilesAccess() {
        // Below Android 11, or when the permission is already held, nothing is asked. The flag
        // stops a second dialog when the folders reload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !askedAllFilesAccess && !hasStoragePermission()) {
            askedAllFilesAccess = true
            AccessAllReadme(this)
        }
    }

    private fun startScreen(className: String) {
        // An explicit intent to a class that does not exist throws when it is started.
        startActivity(Intent().setClassName(this, className))
    }

    companion object {
        /**
         * Request code that ties the media grid's result to onActivityResult.
         */
        const val PICK_MEDIA = 1001

        /** The privacy options form closed; a form that failed is reported to the log. */
        @JvmStatic
        fun onPrivacyFormDismissed(formError: FormError?) {
            // A null error means the form closed normally. Apart from this log line, nothing else
            // happens.
            if (formError != null) Log.w("PrimaryEvent", "Privacy options form: ${formError.message}")
        }

        /** The "all media" tab: every medium in one grid. */
        @JvmStatic
        fun onAllMediaClick(event: PrimaryEvent, view: View) {
            // showAll is saved before the grid opens, and SHOW_ALL is passed as the folder path.
            event.config.showAll = true
            event.openFolder(SHOW_ALL)
        }

        /** The albums tab: the folder list, freshly loaded. */
        @JvmStatic
        fun onAlbumsClick(event: PrimaryEvent, view: View) {
            // Leaving all-media mode and reloading shows the folder list again.
            event.config.showAll = false
            event.refreshItems()
        }

        /** "Change filters" under an empty list: back to every media type. */
        @JvmStatic
        fun onChangeFiltersClick(event: PrimaryEvent, view: View) {
            // Resetting the filter reloads at once, so folders hidden by the old filter reappear.
            event.config.filterMedia = TYPE_DEFAULT_FILTER
            event.refreshItems()
        }

        @JvmStatic
        fun onSearchClick(event: PrimaryEvent, view: View) {
            event.startScreen("com.welbetor.gallery.pro.events.FindEvent")
        }

        @JvmStatic
        fun handleMenuItemClick(event: PrimaryEvent, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.sort -> ChangeSortingDialog(event, true, false, "", PrimaryEventSupplier(event, 0))
                R.id.search -> event.startScreen("com.welbetor.gallery.pro.events.FindEvent")
                R.id.open_camera -> openCamera(event)
                R.id.change_view_type -> toggleViewType(event)
                // Each show and stop pair shares one toggle, which decides from the saved flag.
                R.id.temporarily_show_hidden, R.id.stop_showing_hidden -> toggleHiddenFolders(event)
                R.id.temporarily_show_excluded, R.id.stop_showing_excluded -> toggleExcludedFolders(event)
                R.id.create_new_folder -> {
                    @Suppress("UNCHECKED_CAST")
                    MakeNewFoldReadme(event, event.internalStoragePath, PlainEventMapper(event, PrimaryEventSupplier(event, 2)) as (String) -> Unit)
                }
                R.id.open_recycle_bin -> openRecycleBin(event)
                R.id.settings -> openSettings(event)
                R.id.about -> openAbout(event)
                // The privacy options form opens over this screen, and ConsentDismissListener
                // receives its close.
                R.id.privacy_setting -> UserMessagingPlatform.showPrivacyOptionsForm(event, ConsentDismissListener())
                else -> return false
            }
            return true
        }

        /** Pull to refresh: scans the device again. */
        @JvmStatic
        fun onPullToRefresh(event: PrimaryEvent) {
            event.refreshItems()
        }

        // Runnables posted back to the screen

        @JvmStatic
        fun stopRefreshing(event: PrimaryEvent) {
            event.binding.directoriesRefreshLayout.isRefreshing = false
        }

        @JvmStatic
        fun showPlaceholders(event: PrimaryEvent) {
            event.updatePlaceholders()
        }

        /** The view type or column count changed: the list is laid out anew. */
        @JvmStatic
        fun resetAdapter(event: PrimaryEvent) {
            // Nulling the converter first means a later showDirs also builds afresh instead of
            // updating the old converter, until onConverterReady stores the new one.
            event.converter = null
            event.setupAdapter()
        }

        @JvmStatic
        fun refreshMenuItems(event: PrimaryEvent) {
            event.updateMenuItems()
        }

        @JvmStatic
        fun scrollToTop(event: PrimaryEvent) {
            event.binding.directoriesGrid.scrollToPosition(0)
        }

        @JvmStatic
        fun finishSelection(event: PrimaryEvent) {
            // Does nothing while no converter exists.
            event.converter?.finishActMode()
        }

        @JvmStatic
        fun refreshFolders(event: PrimaryEvent) {
            event.refreshItems()
        }

        // Suppliers: what a dialog or a granted permission leads to

        /** The sorting changed: the folders are sorted anew. */
        @JvmStatic
        fun onSortingChanged(event: PrimaryEvent): Any {
            event.refreshItems()
            return Unit
        }

        /** Storage permission granted: the folders load. */
        @JvmStatic
        fun onStoragePermissionGranted(event: PrimaryEvent): Any {
            event.refreshItems()
            // The folder load starts before the all-files check, so the list can fill while the
            // prompt shows.
            event.checkAllFilesAccess()
            return Unit
        }

        /** A new folder was made: it opens, ready for media. */
        @JvmStatic
        fun onFolderCreated(event: PrimaryEvent): Any {
            // The path is read through the lambda, so the value taken is whatever
            // lastCreatedFolder holds when the call runs.
            DispatchCall(14, { event.lastCreatedFolder }, event).invoke()
            return Unit
        }

        @JvmStatic
        fun openSettings(event: PrimaryEvent): Any {
            event.startScreen("com.welbetor.gallery.pro.events.SetupEvent")
            return Unit
        }

        @JvmStatic
        fun openAbout(event: PrimaryEvent): Any {
            val intent = Intent(event, InfoEvent::class.java)
            // The about screen reads its name, launcher name, version and icons from these extras.
            intent.putExtra("app_name", event.getString(R.string.app_name))
            intent.putExtra("app_launcher_name", event.getAppLauncherName())
            intent.putExtra("app_version_name", BuildConfig.VERSION_NAME)
            intent.putIntegerArrayListExtra("app_icon_ids", event.getAppIconIDs())
            event.startActivity(intent)
            return Unit
        }

        @JvmStatic
        fun openCamera(event: PrimaryEvent): Any {
            val intent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
            // With no camera app installed, the tap is ignored instead of failing.
            if (intent.resolveActivity(event.packageManager) != null) {
                event.startActivity(intent)
            }
            return Unit
        }

        @JvmStatic
        fun toggleHiddenFolders(event: PrimaryEvent): Any {
            val config = event.config
            // On Android 11 and later, turning hidden folders on without all-files access first
            // offers that access. Every way of turning them on goes through the hidden-folder
            // password check. Turning them off never asks.
            if (!config.temporarilyShowHidden && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !event.hasStoragePermission()) {
                // Without access to all files the hidden folders cannot be found; the user may grant it first
                AllFolderAccessReadme(event, R.string.hidden_all_files) { ActivityKt.handleHiddenFolderPasswordProtection(event, PlainEventSupplier(true, event)) }
                return Unit
            }
            if (config.temporarilyShowHidden) {
                setTemporarilyShowHidden(false, event)
            } else {
                ActivityKt.handleHiddenFolderPasswordProtection(event, PlainEventSupplier(true, event))
            }
            return Unit
        }

        @JvmStatic
        fun toggleExcludedFolders(event: PrimaryEvent): Any {
            val config = event.config
            // Excluded folders flip with no check, and the menu and the list follow at once.
            config.temporarilyShowExcluded = !config.temporarilyShowExcluded
            event.updateMenuItems()
            event.refreshItems()
            return Unit
        }

        @JvmStatic
        fun openRecycleBin(event: PrimaryEvent): Any {
            event.openFolder(RECYCLE_BIN)
            return Unit
        }

        /** Switches between the grid and the list with paths. */
        @JvmStatic
        fun toggleViewType(event: PrimaryEvent): Any {
            val config = event.config
            // Only the list value turns into grid; anything else, grid included, becomes list.
            config.viewTypeFolders = if (config.viewTypeFolders == VIEW_TYPE_LIST) VIEW_TYPE_GRID else VIEW_TYPE_LIST
            resetAdapter(event)
            return Unit
        }

        @JvmStatic
        fun openSearch(event: PrimaryEvent): Any {
            event.startScreen("com.welbetor.gallery.pro.events.FindEvent")
            return Unit
        }

        @JvmStatic
        fun showAllMedia(event: PrimaryEvent): Any {
            onAllMediaClick(event, event.binding.llAllMedia)
            return Unit
        }

        @JvmStatic
        fun onScrollToTop(event: PrimaryEvent): Any {
            scrollToTop(event)
            return Unit
        }

        // Mappers: values coming back from loaders and dialogs

        @JvmStatic
        fun showFolders(event: PrimaryEvent, dirs: ArrayList<*>): Any {
            // Items that are not ArchivePoser are dropped. A new list is made, so later changes to
            // the given one do not reach dirs.
            event.showDirs(ArrayList(dirs.filterIsInstance<ArchivePoser>()))
            return Unit
        }

        /** A column count picked for the grid. */
        @JvmStatic
        fun setColumnCount(event: PrimaryEvent, columns: Int): Any {
            // The count is saved before the rebuild, because setupAdapter reads it from config.
            event.config.dirColumnCnt = columns
            resetAdapter(event)
            return Unit
        }

        @JvmStatic
        fun openFolderIfUnlocked(event: PrimaryEvent, path: String): Any {
            // A locked folder opens once its protection is confirmed (ReadmeCallDispatcher 8)
            @Suppress("UNCHECKED_CAST")
            event.handleLockedFolderOpening(path, ReadmeCallDispatcher(8, event, path) as (Boolean) -> Unit)
            return Unit
        }

        /** The folder the app opens on start. */
        @JvmStatic
        fun setDefaultFolder(event: PrimaryEvent, path: String): Any {
            event.config.defaultFolder = path
            return Unit
        }

        /** A tapped folder opens in the media grid. */
        @JvmStatic
        fun onFolderClick(event: PrimaryEvent, item: Any?): Any {
            // An item that is not a folder is ignored.
            val dir = item as? ArchivePoser ?: return Unit
            return openFolderIfUnlocked(event, dir.path)
        }

        // Folder lists coming back from the background

        @JvmStatic
        fun showCachedFolders(event: PrimaryEvent, dirs: ArrayList<*>) {
            showFolders(event, dirs)
        }

        @JvmStatic
        fun showScannedFolders(event: PrimaryEvent, dirs: ArrayList<*>) {
            // The scan replaces the folders shown when it found something else (ValueDispatcher 8)
            ValueDispatcher(event, event.dirs, dirs, 8).invoke(dirs != event.dirs)
            // This runs after the list update, from the refresh layout's message queue.
            event.binding.directoriesRefreshLayout.post(PrimaryEventRunnable(event, 0))
        }

        @JvmStatic
        fun showFoldersAtTop(event: PrimaryEvent, dirs: ArrayList<*>) {
            showFolders(event, dirs)
            scrollToTop(event)
        }

        /** Hidden folders shown or not for now (PlainEventSupplier 1): the list follows. */
        @JvmStatic
        fun setTemporarilyShowHidden(show: Boolean, event: PrimaryEvent): Any {
            // The flag is saved first so both the menu and the reload read the new value.
            event.config.temporarilyShowHidden = show
            event.updateMenuItems()
            event.refreshItems()
            return Unit
        }

        /** A column count picked for the folder grid (PlainEventFunction 2). */
        @JvmStatic
        fun onColumnCountPicked(columns: Int, event: PrimaryEvent, picked: Any?): Any {
            // A result that is not an Int is ignored, and the same count triggers no rebuild. For
            // example, with columns 3 a pick of 4 saves 4 and rebuilds, while a pick of 3 does
            // nothing.
            val count = picked as? Int ?: return Unit
            if (count != columns) {
                setColumnCount(event, count)
            }
            return Unit
        }

        @JvmStatic
        fun emptyAction(): Any = Unit

        /** A yes/no answer whose work was already done by the caller. */
        @JvmStatic
        fun onBooleanResult(result: Boolean): Any = Unit

        @JvmStatic
        fun fileFilter(file: File): Any = file.isFile

        @JvmStatic
        fun folderFilter(file: File): Any = file.isDirectory

        /** A confirmed folder opens in the media grid. */
        @JvmStatic
        fun onPathConfirmResult(event: PrimaryEvent, path: String, confirmed: Boolean): Any {
            if (confirmed) {
                // A refused confirmation leaves the screen as it is.
                event.openFolder(path)
            }
            return Unit
        }

        /** Fresh folder lists: the new one shows when it has folders, else the cached one stays. */
        @JvmStatic
        fun onItemsLoaded(event: PrimaryEvent, dirs: ArrayList<*>, newDirs: ArrayList<*>): Any {
            // An empty fresh list never replaces the old one. For example, 5 old folders and 0 new
            // ones keep the 5 on screen.
            return showFolders(event, if (newDirs.isEmpty()) dirs else newDirs)
        }

        /** The folder list's converter is made: the grid shows it. */
        @JvmStatic
        fun onConverterReady(event: PrimaryEvent, newConverter: RubricConverter) {
            event.converter = newConverter
            // Setting the adapter is what makes the grid show folders; until then the grid stays
            // blank.
            event.binding.directoriesGrid.adapter = newConverter
        }

        /** Copies the picked files into [destination] once write access is granted, then reloads the folders. */
        @JvmStatic
        fun onItemsResult(event: PrimaryEvent, paths: ArrayList<*>, destination: String, granted: Boolean): Any {
            if (!granted) {
                return Unit
            }
            ensureBackgroundThread {
                // Only String paths that name existing regular files are copied. A copy that
                // fails, for example because the target name already exists, is skipped and the
                // rest continue.
                val copied = paths.filterIsInstance<String>().map { File(it) }.filter { it.isFile }.mapNotNull { source ->
                    try {
                        source.copyTo(File(destination, source.name)).absolutePath
                    } catch (e: Exception) {
                        null
                    }
                }
                // Only the files actually copied are rescanned, then the folder list reloads on
                // the UI thread.
                event.rescanPaths(copied)
                event.runOnUiThread { event.refreshItems() }
            }
            return Unit
        }

        /** When the folders changed, the new list replaces the one shown. */
        @JvmStatic
        fun onListsResult(event: PrimaryEvent, dirs: ArrayList<*>, newDirs: ArrayList<*>, changed: Boolean): Any =
            showFolders(event, if (changed) newDirs else dirs)

        /** Opens the folder whose path [callback] gives. */
        @JvmStatic
        fun runCallback(callback: () -> String, event: PrimaryEvent): Any {
            // The path is fetched only when the call runs.
            event.openFolder(callback())
            return Unit
        }

        /** Files added from elsewhere: the media index learns them, then the folders are reloaded. */
        @JvmStatic
        fun handleItemList(event: PrimaryEvent, items: ArrayList<FileDirItem>): Any {
            ensureBackgroundThread {
                // Rescanning runs off the UI thread, and the reload is posted back afterwards so
                // the new files appear.
                event.rescanPaths(items.map { it.path })
                event.runOnUiThread { event.refreshItems() }
            }
            return Unit
        }
    }
}
