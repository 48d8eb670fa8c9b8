package com.welbetor.gallery.pro.events

import app.dispatch.FunctionDispatcher
import app.dispatch.ReadmeResultDispatcher
import app.dispatch.ValueDispatcher
import gallery.dispatch.DispatchCall
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.tasks.MultiCallback
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.MyPagerConverter
import com.welbetor.gallery.pro.converters.PairFunction
import com.welbetor.gallery.pro.databinding.EventLookBinding
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.getMedia
import com.welbetor.gallery.pro.extensions.recycleBinPath
import com.welbetor.gallery.pro.extensions.updateFavorite
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_CHANGE_ORIENTATION
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_COPY
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_DELETE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_EDIT
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_MOVE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_PROPERTIES
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_RENAME
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_RESIZE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_ROTATE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_SET_AS
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_SHARE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_SHOW_ON_MAP
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_SLIDESHOW
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_TOGGLE_FAVORITE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_TOGGLE_VISIBILITY
import com.welbetor.gallery.pro.helpers.DIRECTORY
import com.welbetor.gallery.pro.helpers.PATH
import com.welbetor.gallery.pro.helpers.REAL_FILE_PATH
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.gallery.pro.helpers.SHOW_ALL
import com.welbetor.gallery.pro.helpers.SLIDESHOW_ANIMATION_FADE
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.poser.ThumbnailItem
import com.welbetor.gallery.pro.readme.AutoSlideReadme
import com.welbetor.gallery.pro.readme.ChangingWithReadme
import com.welbetor.gallery.pro.readme.PinDirectoryReadme
import com.welbetor.gallery.pro.rubble.ShowPageRubble
import com.welbetor.gallery.pro.rubble.VideoRubble
import com.welbetor.gallery.pro.util.ListUtils
import com.welbetor.gallery.pro.util.RemoteConfigManager
import com.welbetor.genralpart.extensions.deleteFile
import com.welbetor.genralpart.extensions.getFilePublicUri
import com.welbetor.genralpart.extensions.getMimeTypeFromPath
import com.welbetor.genralpart.extensions.openPathWith
import com.welbetor.genralpart.extensions.renameFile
import com.welbetor.genralpart.extensions.rescanPaths
import com.welbetor.genralpart.extensions.sharePath
import com.welbetor.genralpart.extensions.showFileProperties
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.readme.EditingItemReadme
import com.welbetor.genralpart.readme.SureAdvanceReadme
import com.welbetor.genralpart.santas.NavigationIcon
import coresdk.CoreSdk
import java.io.File
import kotlin.random.Random

/**
 * The full-screen viewer: pages through a folder's media, opened on the medium whose path the
 * intent gives (extra PATH; DIRECTORY names the folder or pseudo-folder, else the medium's own;
 * SHOW_ALL true shows the media of every folder). Ad pages sit every adInterval media.
 */
class LookEvent : PlainEvent(), ShowPageRubble.FragmentListener, ViewPager.OnPageChangeListener {
    lateinit var binding: EventLookBinding
    var mPath = ""
    var mDirectory = ""
    var mMedia = ArrayList<Medium>()
    var pagerAdapter: MyPagerConverter? = null
    var adsPositions: Set<Int> = emptySet()
    private val failedAdIndexes = HashSet<Int>()
    var isFullScreen = false
    var isSlideshowActive = false
    private var slideshowMovedAny = false
    private var rotationDegrees = 0
    private var shownDetails = -1
    private var pendingRename: Triple<String, String, Int>? = null
    private val slideshowHandler = Handler(Looper.getMainLooper())

    val currentMedium: Medium? get() = mMedia.firstOrNull { it.path == mPath }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventLookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPath = intent.getStringExtra(PATH) ?: intent.data?.path ?: ""
        mDirectory = when {
            intent.getBooleanExtra(SHOW_ALL, false) -> SHOW_ALL
            else -> intent.getStringExtra(DIRECTORY) ?: File(mPath).parent ?: ""
        }
        savedInstanceState?.let { DispatchCall(10, this, it).invoke() }
        if (mPath.isEmpty()) {
            finish()
            return
        }
        setupToolbar(binding.mediumViewerToolbar, NavigationIcon.Arrow)
        binding.mediumViewerToolbar.setNavigationOnClickListener(LookEventClickListener(this, 0))
        binding.mediumViewerToolbar.inflateMenu(R.menu.menu_viewpager)
        binding.mediumViewerToolbar.setOnMenuItemClickListener(MultiCallback(this, 26))
        setupBottomActions()
        binding.viewPager.addOnPageChangeListener(this)
        showBanner(this, binding.bottomActions.layBanner)
        if (config.maxBrightness) {
            LookEventFloatRunner(this, 1f, 0).run()
        }
        handlePermission(PERMISSION_WRITE_STORAGE, LookEventMapper(this, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PATH, mPath)
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings: the bottom actions and the extended details follow them
        LookEventSupplier(this, 2).invoke()
        val details = if (config.showExtendedDetails) config.extendedDetails else 0
        if (shownDetails != -1 && details != shownDetails) {
            LookEventSupplier(this, 3).invoke()
        }
        shownDetails = details
    }

    override fun onPause() {
        super.onPause()
        LookEventRunner(this, 1).run()
    }

    private fun setupBottomActions() {
        val actions = binding.bottomActions
        val clicks = listOf(
            actions.bottomShare, actions.bottomDelete, actions.bottomRotate, actions.bottomProperties,
            actions.bottomChangeOrientation, actions.bottomSlideshow, actions.bottomShowOnMap,
            actions.bottomToggleFileVisibility, actions.bottomRename, actions.bottomSetAs, actions.bottomCopy,
            actions.bottomMove, actions.bottomResize
        )
        clicks.forEachIndexed { index, view ->
            view.setOnClickListener(LookEventClickListener(this, index + 1))
            view.setOnLongClickListener(LookEventLongClickListener(this, index))
        }
        actions.bottomEdit.setOnLongClickListener(LookEventLongClickListener(this, 13))
        LookEventRunner(this, 4).run()
    }

    /** Loads the folder's media in the background; [isReload] keeps the page on the shown medium. */
    private fun loadMedia(isReload: Boolean) {
        ensureBackgroundThread {
            val media = getMedia(mDirectory)
            onMediaLoaded(this, isReload, ArrayList(media))
        }
    }

    private fun setupAdapter(position: Int) {
        val interval = RemoteConfigManager.adInterval
        adsPositions = if (CoreSdk.getInstance().isPremium()) {
            emptySet()
        } else {
            ListUtils.calculateAdPositions(mMedia.size + failedAdIndexes.size, interval, failedAdIndexes).toSet()
        }
        val adapter = MyPagerConverter(supportFragmentManager, this, mMedia, adsPositions)
        pagerAdapter = adapter
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = pagerPosition(position)
        LookEventRunner(this, 4).run()
    }

    /** The pager position of the medium at [mediaIndex], counting the ad pages before it. */
    fun pagerPosition(mediaIndex: Int): Int {
        var position = mediaIndex
        for (ad in adsPositions.sorted()) {
            if (ad <= position) position++
        }
        return position
    }

    /** The medium index of a pager position, or -1 on an ad page. */
    fun mediaIndex(position: Int): Int =
        if (adsPositions.contains(position)) -1 else position - adsPositions.count { it < position }

    /** An ad page found no ad: it is taken out and the viewer goes on to the medium after it. */
    fun adFailed(fragment: Fragment) {
        val adapter = pagerAdapter ?: return
        val position = adsPositions.firstOrNull { adapter.getCurrentFragment(it) === fragment } ?: return
        val nextMedium = adsPositions.count { it < position }.let { position - it }
        failedAdIndexes.add(position)
        if (mMedia.isEmpty()) return
        val wasCurrent = binding.viewPager.currentItem
        val keep = if (wasCurrent == position) nextMedium.coerceAtMost(mMedia.size - 1) else mediaIndex(wasCurrent).coerceAtLeast(0)
        setupAdapter(keep)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        val index = mediaIndex(position)
        if (index in mMedia.indices) {
            mPath = mMedia[index].path
            rotationDegrees = 0
        }
        LookEventRunner(this, 4).run()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    // The page listener

    override fun fragmentClicked() {
        isFullScreen = !isFullScreen
        setFullscreen(this, isFullScreen)
    }

    override fun videoEnded(): Boolean {
        if (isSlideshowActive) {
            LookEventRunner(this, 0).run()
        }
        return isSlideshowActive
    }

    override fun goToPrevItem() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, false)
    }

    override fun goToNextItem() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
    }

    override fun isSlideShowActive() = isSlideshowActive

    private fun showActionName(view: View): Boolean {
        view.contentDescription?.let { toast(it.toString()) }
        return true
    }

    private fun withMedium(action: (Medium) -> Unit) {
        currentMedium?.let(action)
    }

    /** The picked folder: the current medium is copied or moved there. */
    private fun pickDestination(isCopy: Boolean) = withMedium { medium ->
        PinDirectoryReadme(this, medium.parentPath, true, false, true, false) { destination ->
            ValueDispatcher(this, medium.path, destination, 6).invoke(isCopy)
        }
    }

    private fun startSlideshow() {
        if (mMedia.isEmpty()) return
        isSlideshowActive = true
        slideshowMovedAny = false
        isFullScreen = true
        setFullscreen(this, true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (config.slideshowAnimation == SLIDESHOW_ANIMATION_FADE) {
            binding.viewPager.setPageTransformer(false) { page, position -> page.alpha = 1f - Math.abs(position).coerceAtMost(1f) }
        }
        scheduleSlideshow()
    }

    private fun scheduleSlideshow() {
        slideshowHandler.removeCallbacksAndMessages(null)
        slideshowHandler.postDelayed(LookEventRunner(this, 0), config.slideshowInterval * 1000L)
    }

    private fun renameTo(old: String, new: String, mode: Int) {
        pendingRename = Triple(old, new, mode)
        @Suppress("UNCHECKED_CAST")
        renameFile(old, new, false, PairFunction(this, 1) as (Boolean, Boolean) -> Any?)
    }

    private fun applyFullscreen(fullscreen: Boolean) {
        val decor = window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (fullscreen) {
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            0
        }
        pagerAdapter?.toggleFullscreen(fullscreen)
    }

    companion object {
        /** The intent that opens the viewer on [path], as the media grid and shortcuts build it. */
        fun getIntent(activity: android.content.Context, path: String, directory: String? = null): Intent =
            Intent(activity, LookEvent::class.java).putExtra(PATH, path).apply {
                directory?.let { putExtra(DIRECTORY, it) }
            }

        // Clicks: the toolbar's back arrow, then the bottom actions

        @JvmStatic
        fun onBackClick(ev: LookEvent, view: View) {
            ev.finish()
        }

        @JvmStatic
        fun onShareClick(ev: LookEvent, view: View) = ev.withMedium { ev.sharePath(it.path) }

        /** Delete: asks first unless the settings skip it, and the bin needs no asking. */
        @JvmStatic
        fun onDeleteClick(ev: LookEvent, view: View) = ev.withMedium { medium ->
            val item = FileDirItem(medium.path, medium.name, false, 0, medium.size, medium.modified)
            if (ev.config.skipDeleteConfirmation || ev.config.tempSkipDeleteConfirmation) {
                onFileConfirmResult(ev, item, true)
            } else {
                val question = ev.getString(com.welbetor.genralpart.R.string.proceed_with_deletion)
                SureAdvanceReadme(ev, question) { onFileConfirmResult(ev, item, it) }
            }
        }

        /** Rotates the photo right; the orientation is written to the file in the background. */
        @JvmStatic
        fun onRotateClick(ev: LookEvent, view: View) {
            ev.rotationDegrees = (ev.rotationDegrees + 90) % 360
            ensureBackgroundThread { LookEventSupplier(ev, 4).invoke() }
        }

        @JvmStatic
        fun onPropertiesClick(ev: LookEvent, view: View) = ev.withMedium { medium ->
            DispatchCall(11, FileDirItem(medium.path, medium.name, false, 0, medium.size, medium.modified), ev).invoke()
        }

        /** Change orientation: portrait, landscape, then as the device is held. */
        @JvmStatic
        fun onChangeOrientationClick(ev: LookEvent, view: View) {
            ev.requestedOrientation = when (ev.requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        /** Slideshow: its settings first, then it starts. */
        @JvmStatic
        fun onSlideshowClick(ev: LookEvent, view: View) {
            AutoSlideReadme(ev) { LookEventSupplier(ev, 1).invoke() }
        }

        @JvmStatic
        fun onShowOnMapClick(ev: LookEvent, view: View) = ev.withMedium { LookEventStringFunction2(ev, it.path, 0).invoke() }

        /** Hides a medium by a leading dot in its name, or shows it again without. */
        @JvmStatic
        fun onToggleVisibilityClick(ev: LookEvent, view: View) = ev.withMedium { medium ->
            val newName = if (medium.isHidden()) medium.name.trimStart('.') else ".${medium.name}"
            ev.renameTo(medium.path, "${medium.parentPath}/$newName", 1)
        }

        @JvmStatic
        fun onRenameClick(ev: LookEvent, view: View) = ev.withMedium { medium ->
            EditingItemReadme(ev, medium.path) { newPath ->
                // the dialog has renamed the file already: the viewer follows the new path
                LookEventStringTask(ev, medium.path, newPath, 0).invoke()
            }
        }

        @JvmStatic
        fun onSetAsClick(ev: LookEvent, view: View) = ev.withMedium { LookEventStringFunction2(ev, it.path, 1).invoke() }

        @JvmStatic
        fun onCopyClick(ev: LookEvent, view: View) = ev.pickDestination(true)

        @JvmStatic
        fun onMoveClick(ev: LookEvent, view: View) = ev.pickDestination(false)

        /** Resize: the image's size is read; the resize dialog takes it from there. */
        @JvmStatic
        fun onResizeClick(ev: LookEvent, view: View) = ev.withMedium { medium ->
            val options = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
            File(medium.path).inputStream().use { android.graphics.BitmapFactory.decodeStream(it, null, options) }
            ChangingWithReadme(ev, android.graphics.Point(options.outWidth, options.outHeight), medium.path) { size, newPath ->
                ensureBackgroundThread {
                    // The resized copy is written under the chosen name and folder (ReadmeResultDispatcher 3),
                    // scanned in, and the viewer goes to it (ValueDispatcher 5).
                    val bitmap = android.graphics.BitmapFactory.decodeFile(medium.path)
                    val written = bitmap != null && try {
                        val scaled = android.graphics.Bitmap.createScaledBitmap(bitmap, size.x, size.y, true)
                        val file = File(newPath)
                        ReadmeResultDispatcher({ saved: Any? -> saved != null }, scaled, file, kotlin.jvm.internal.Ref.ObjectRef<String>(), 3).invoke(file.outputStream()) == true
                    } catch (e: Exception) {
                        false
                    }
                    if (written) ev.rescanPaths(arrayListOf(newPath))
                    ev.runOnUiThread {
                        if (!written) ev.toast(ev.getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
                        ValueDispatcher(ev, FileDirItem(medium.path, medium.name, false, 0, medium.size, medium.modified), newPath, 5).invoke(written)
                    }
                }
            }
        }

        // Long presses say what the action does
        @JvmStatic fun onShareLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onDeleteLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onRotateLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onPropertiesLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onChangeOrientationLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onSlideshowLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onShowOnMapLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onToggleVisibilityLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onRenameLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onSetAsLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onCopyLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onMoveLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onResizeLongClick(ev: LookEvent, view: View) = ev.showActionName(view)
        @JvmStatic fun onEditLongClick(ev: LookEvent, view: View) = ev.showActionName(view)

        @JvmStatic
        fun onFavoriteLongClick(ev: LookEvent, medium: Medium, view: View) = ev.showActionName(view)

        /** The favourite star: toggled at once on screen, written in the background. */
        @JvmStatic
        fun onFavoriteClick(ev: LookEvent, medium: Medium, view: View) {
            medium.isFavorite = !medium.isFavorite
            LookEventRunner(ev, 4).run()
            ensureBackgroundThread { LookEventMediumFunction(ev, 0, medium).invoke() }
        }

        /** Edit: the image goes to an editor. */
        @JvmStatic
        fun onEditClick(ev: LookEvent, medium: Medium, view: View) {
            val intent = Intent(Intent.ACTION_EDIT).apply {
                setDataAndType(ev.getFilePublicUri(medium.path), getMimeTypeFromPath(medium.path))
                putExtra(REAL_FILE_PATH, medium.path)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                setClass(ev, RepostEvent::class.java)
            }
            ev.startActivity(intent)
        }

        @JvmStatic
        fun saveFavorite(ev: LookEvent, medium: Medium): Any {
            ev.updateFavorite(medium.path, medium.isFavorite)
            return Unit
        }

        /** The medium left this folder: it drops out and the next one shows. */
        @JvmStatic
        fun removeMedium(ev: LookEvent, medium: Medium): Any {
            val index = ev.mMedia.indexOfFirst { it.path == medium.path }
            if (index == -1) return Unit
            ev.mMedia.removeAt(index)
            if (ev.mMedia.isEmpty()) {
                ev.finish()
                return Unit
            }
            val next = index.coerceAtMost(ev.mMedia.size - 1)
            ev.mPath = ev.mMedia[next].path
            ev.setupAdapter(next)
            return Unit
        }

        /** Whether the slideshow shows this item, as its settings say. */
        @JvmStatic
        fun isInSlideshow(ev: LookEvent, item: ThumbnailItem): Any {
            val medium = item as? Medium ?: return false
            val config = ev.config
            return when {
                medium.isVideo() -> config.slideshowIncludeVideos
                medium.isGIF() -> config.slideshowIncludeGIFs
                else -> true
            }
        }

        /** The storage permission answer: media load, or the prompt explains. */
        @JvmStatic
        fun onStoragePermissionResult(ev: LookEvent, granted: Boolean): Any {
            if (granted) LookEventSupplier(ev, 5).invoke() else ev.showStoragePermissionPrompt()
            return Unit
        }

        /** Show on map: the photo's GPS position opens in a map app. */
        @JvmStatic
        fun showOnMap(ev: LookEvent, path: String): Any {
            val latLong = try {
                ExifInterface(path).latLong
            } catch (e: Exception) {
                null
            }
            if (latLong == null) {
                ev.toast(ev.getString(R.string.unknown_location))
                return Unit
            }
            val uri = Uri.parse("geo:${latLong[0]},${latLong[1]}?q=${latLong[0]},${latLong[1]}")
            try {
                ev.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                ev.toast(ev.getString(com.welbetor.genralpart.R.string.no_app_found))
            }
            return Unit
        }

        /** Set as: wallpaper, contact photo and the like, in the app the user picks. */
        @JvmStatic
        fun setAs(ev: LookEvent, path: String): Any {
            val intent = Intent(Intent.ACTION_ATTACH_DATA).apply {
                setDataAndType(ev.getFilePublicUri(path), getMimeTypeFromPath(path))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                ev.startActivity(Intent.createChooser(intent, ev.getString(com.welbetor.genralpart.R.string.set_as)))
            } catch (e: ActivityNotFoundException) {
                ev.toast(ev.getString(com.welbetor.genralpart.R.string.no_app_found))
            }
            return Unit
        }

        /** A rename is done: the medium takes its new path and name. */
        @JvmStatic
        fun onRenamed(ev: LookEvent, oldPath: String, newPath: String): Any {
            ev.mMedia.firstOrNull { it.path == oldPath }?.let {
                it.path = newPath
                it.name = newPath.substringAfterLast('/')
            }
            if (ev.mPath == oldPath) ev.mPath = newPath
            LookEventRunner(ev, 4).run()
            return Unit
        }

        /** Hidden or shown again: the new name holds, and hidden media leave a list that hides them. */
        @JvmStatic
        fun onVisibilityToggled(ev: LookEvent, oldPath: String, newPath: String): Any {
            val medium = ev.mMedia.firstOrNull { it.path == oldPath } ?: return Unit
            if (newPath.substringAfterLast('/').startsWith('.') && !ev.config.shouldShowHidden) {
                LookEventMediumFunction(ev, 1, medium).invoke()
            } else {
                onRenamed(ev, oldPath, newPath)
            }
            return Unit
        }

        /** Delete confirmed: into the recycle bin when it is used, else for good. */
        @JvmStatic
        fun deleteCurrentMedium(ev: LookEvent): Any {
            val medium = ev.currentMedium ?: return Unit
            val item = FileDirItem(medium.path, medium.name, false, 0, medium.size, medium.modified)
            val items = arrayListOf(item)
            if (ev.config.useRecycleBin && ev.mDirectory != RECYCLE_BIN && !medium.path.startsWith(ev.recycleBinPath)) {
                ActivityKt.movePathsInRecycleBin(ev, arrayListOf(medium.path)) { LookEventFileFunction(ev, item, items, 1).invoke(it) }
            } else {
                ActivityKt.tryDeleteFileDirItem(ev, item, false, true, LookEventFileFunction(ev, item, items, 0) as (Boolean) -> Any?)
            }
            return Unit
        }

        @JvmStatic
        fun onSlideshowSettingsSet(ev: LookEvent): Any {
            ev.startSlideshow()
            return Unit
        }

        /** The bottom actions may have been changed: they show as now set. */
        @JvmStatic
        fun refreshBottomActions(ev: LookEvent): Any {
            LookEventRunner(ev, 4).run()
            return Unit
        }

        /** The extended details were changed: the pages rebuild with them. */
        @JvmStatic
        fun rebuildPages(ev: LookEvent): Any {
            ev.pagerAdapter?.notifyDataSetChanged()
            return Unit
        }

        /** Writes the rotation (a quarter turn right, or [turn]) to the photo's EXIF orientation (in the background), then reloads the page. */
        @JvmStatic
        @JvmOverloads
        fun writeRotation(ev: LookEvent, turn: Int = 90): Any {
            val medium = ev.currentMedium ?: return Unit
            try {
                val exif = ExifInterface(medium.path)
                val current = exif.rotationDegrees
                val degrees = (current + turn) % 360
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, when (degrees) {
                    90 -> ExifInterface.ORIENTATION_ROTATE_90
                    180 -> ExifInterface.ORIENTATION_ROTATE_180
                    270 -> ExifInterface.ORIENTATION_ROTATE_270
                    else -> ExifInterface.ORIENTATION_NORMAL
                }.toString())
                exif.saveAttributes()
                ev.runOnUiThread { ev.pagerAdapter?.notifyDataSetChanged() }
            } catch (e: Exception) {
                ev.runOnUiThread { ev.toast(ev.getString(com.welbetor.genralpart.R.string.unknown_error_occurred)) }
            }
            return Unit
        }

        @JvmStatic
        fun startLoadingMedia(ev: LookEvent): Any {
            ev.loadMedia(false)
            return Unit
        }

        /** Create shortcut: a home-screen icon that opens this medium. */
        @JvmStatic
        fun createShortcut(ev: LookEvent): Any {
            val medium = ev.currentMedium ?: return Unit
            val manager = ev.getSystemService(ShortcutManager::class.java) ?: return Unit
            val icon = ev.getDrawable(R.drawable.shortcut_image) ?: return Unit
            FunctionDispatcher(ev, medium.name, medium, icon, manager, 3).invoke()
            return Unit
        }

        @JvmStatic
        fun openWith(ev: LookEvent): Any {
            ev.currentMedium?.let { ev.openPathWith(it.path) }
            return Unit
        }

        /** Restore: a medium of the recycle bin goes back where it was. */
        @JvmStatic
        fun restoreFromRecycleBin(ev: LookEvent): Any {
            val medium = ev.currentMedium ?: return Unit
            val item = FileDirItem(medium.path, medium.name, false, 0, medium.size, medium.modified)
            ActivityKt.restoreRecycleBinPaths(ev, arrayListOf(medium.path)) { LookEventFileFunction(ev, item, arrayListOf(item), 2).invoke(it) }
            return Unit
        }

        @JvmStatic
        fun toggleFavorite(ev: LookEvent): Any {
            ev.currentMedium?.let { onFavoriteClick(ev, it, ev.binding.bottomActions.bottomFavorite) }
            return Unit
        }

        /** The slideshow reached the end. */
        @JvmStatic
        fun onSlideshowEnded(ev: LookEvent): Any {
            LookEventRunner(ev, 1).run()
            ev.toast(ev.getString(R.string.slideshow_ended))
            return Unit
        }

        /** Back to the orientation the device is held in. */
        @JvmStatic
        fun resetOrientation(ev: LookEvent): Any {
            ev.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            return Unit
        }

        /** The slideshow's next step: the next medium it shows, or its end. */
        @JvmStatic
        fun showNextSlide(ev: LookEvent) {
            if (!ev.isSlideshowActive || ev.mMedia.isEmpty()) return
            val config = ev.config
            val current = ev.mediaIndex(ev.binding.viewPager.currentItem).coerceAtLeast(0)
            val candidates = ev.mMedia.indices.filter { LookEventMapper(ev, 0).invoke(ev.mMedia[it]) == true }
            if (candidates.isEmpty()) {
                LookEventSupplier(ev, 10).invoke()
                return
            }
            val next: Int? = when {
                config.slideshowRandomOrder -> candidates.filter { it != current }.randomOrNull(Random) ?: if (config.loopSlideshow) current else null
                config.slideshowMoveBackwards -> candidates.lastOrNull { it < current } ?: if (config.loopSlideshow) candidates.last() else null
                else -> candidates.firstOrNull { it > current } ?: if (config.loopSlideshow) candidates.first() else null
            }
            if (next == null) {
                LookEventSupplier(ev, 10).invoke()
                return
            }
            ev.binding.viewPager.setCurrentItem(ev.pagerPosition(next), config.slideshowAnimation != 0)
            val page = ev.pagerAdapter?.getCurrentFragment(ev.pagerPosition(next))
            if (page is VideoRubble) {
                page.playVideo()
            } else {
                ev.scheduleSlideshow()
            }
        }

        @JvmStatic
        fun stopSlideshow(ev: LookEvent) {
            ev.isSlideshowActive = false
            ev.slideshowHandler.removeCallbacksAndMessages(null)
            ev.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            ev.binding.viewPager.setPageTransformer(false, null)
        }

        @JvmStatic
        fun showBars(ev: LookEvent) {
            ev.binding.mediumViewerAppbar.visibility = View.VISIBLE
            ev.binding.topShadow.visibility = View.VISIBLE
            ev.binding.bottomActions.root.visibility = if (ev.config.bottomActions) View.VISIBLE else View.GONE
            LookEventFloatRunner(ev, 1f, 1).run()
        }

        @JvmStatic
        fun hideBars(ev: LookEvent) {
            ev.binding.mediumViewerAppbar.visibility = View.GONE
            ev.binding.topShadow.visibility = View.GONE
            ev.binding.bottomActions.root.visibility = View.GONE
            LookEventFloatRunner(ev, 0f, 1).run()
        }

        /** The title, the favourite star, the menu and the bottom actions follow the shown medium. */
        @JvmStatic
        fun updateForMedium(ev: LookEvent) {
            val medium = ev.currentMedium
            val actions = ev.binding.bottomActions
            ev.binding.mediumViewerToolbar.title = medium?.name ?: ""
            medium?.let {
                actions.bottomFavorite.setOnClickListener(LookEventMediumClickListener(ev, it))
                actions.bottomFavorite.setOnLongClickListener(MixedLongClickListener(0, ev, it))
                actions.bottomEdit.setOnClickListener(LookEventMediumClickListener(it, ev))
                actions.bottomFavorite.alpha = if (it.isFavorite) 1f else 0.5f
            }
            val visible = if (ev.config.bottomActions) ev.config.visibleBottomActions else 0
            val byFlag = mapOf(
                actions.bottomFavorite to BOTTOM_ACTION_TOGGLE_FAVORITE, actions.bottomEdit to BOTTOM_ACTION_EDIT,
                actions.bottomShare to BOTTOM_ACTION_SHARE, actions.bottomDelete to BOTTOM_ACTION_DELETE,
                actions.bottomRotate to BOTTOM_ACTION_ROTATE, actions.bottomProperties to BOTTOM_ACTION_PROPERTIES,
                actions.bottomChangeOrientation to BOTTOM_ACTION_CHANGE_ORIENTATION, actions.bottomSlideshow to BOTTOM_ACTION_SLIDESHOW,
                actions.bottomShowOnMap to BOTTOM_ACTION_SHOW_ON_MAP, actions.bottomToggleFileVisibility to BOTTOM_ACTION_TOGGLE_VISIBILITY,
                actions.bottomRename to BOTTOM_ACTION_RENAME, actions.bottomSetAs to BOTTOM_ACTION_SET_AS,
                actions.bottomCopy to BOTTOM_ACTION_COPY, actions.bottomMove to BOTTOM_ACTION_MOVE, actions.bottomResize to BOTTOM_ACTION_RESIZE
            )
            for ((view, flag) in byFlag) {
                val applies = when (flag) {
                    BOTTOM_ACTION_ROTATE, BOTTOM_ACTION_EDIT, BOTTOM_ACTION_RESIZE, BOTTOM_ACTION_SET_AS -> medium?.isImage() != false
                    else -> true
                }
                view.visibility = if (visible and flag != 0 && applies) View.VISIBLE else View.GONE
            }
            val menu = ev.binding.mediumViewerToolbar.menu
            val inBin = ev.mDirectory == RECYCLE_BIN
            menu.findItem(R.id.menu_add_to_favorites)?.isVisible = medium?.isFavorite == false && !inBin
            menu.findItem(R.id.menu_remove_from_favorites)?.isVisible = medium?.isFavorite == true && !inBin
            menu.findItem(R.id.menu_restore_file)?.isVisible = inBin
            menu.findItem(R.id.menu_hide)?.isVisible = medium?.isHidden() == false
            menu.findItem(R.id.menu_unhide)?.isVisible = medium?.isHidden() == true
            menu.findItem(R.id.menu_rotate)?.isVisible = medium?.isImage() == true
        }

        @JvmStatic
        fun reloadMedia(ev: LookEvent) {
            ev.loadMedia(true)
        }

        @JvmStatic
        fun showMedia(ev: LookEvent, items: ArrayList<*>) {
            ev.mMedia = items.filterIsInstance<Medium>().toCollection(ArrayList())
            if (ev.mMedia.isEmpty()) {
                ev.toast(ev.getString(com.welbetor.genralpart.R.string.no_items_found))
                ev.finish()
                return
            }
            val index = ev.mMedia.indexOfFirst { it.path == ev.mPath }.coerceAtLeast(0)
            ev.mPath = ev.mMedia[index].path
            ev.setupAdapter(index)
            // opened by the media grid's slideshow
            if (ev.intent.getBooleanExtra(DigitalEvent.SLIDESHOW_START_ON_ENTER, false)) ev.startSlideshow()
        }

        @JvmStatic
        fun showReloadedMedia(ev: LookEvent, items: ArrayList<*>) {
            val media = items.filterIsInstance<Medium>().toCollection(ArrayList())
            if (media.isEmpty()) {
                ev.finish()
                return
            }
            val old = ev.mMedia.indexOfFirst { it.path == ev.mPath }
            ev.mMedia = media
            val index = media.indexOfFirst { it.path == ev.mPath }.takeIf { it != -1 } ?: old.coerceIn(0, media.size - 1)
            ev.mPath = media[index].path
            ev.setupAdapter(index)
        }

        /** The screen's brightness, full when the settings ask for it. */
        @JvmStatic
        fun setBrightness(ev: LookEvent, brightness: Float) {
            ev.window.attributes = ev.window.attributes.apply { screenBrightness = brightness }
        }

        @JvmStatic
        fun setBarsAlpha(ev: LookEvent, alpha: Float) {
            ev.binding.mediumViewerAppbar.alpha = alpha
            ev.binding.bottomActions.root.alpha = alpha
        }

        /** Copied: said so. */
        @JvmStatic
        fun onCopied(ev: LookEvent, source: String, destination: String): Any {
            ev.toast(ev.getString(com.welbetor.genralpart.R.string.copying_success))
            return Unit
        }

        /** Moved: the medium leaves this folder. */
        @JvmStatic
        fun onMoved(ev: LookEvent, source: String, destination: String): Any {
            ev.toast(ev.getString(com.welbetor.genralpart.R.string.moving_success))
            ev.mMedia.firstOrNull { it.path == source }?.let { LookEventMediumFunction(ev, 1, it).invoke() }
            return Unit
        }

        // Deleted for good, moved into the bin, or restored from it: the medium leaves this list
        @JvmStatic
        fun onDeleted(ev: LookEvent, item: FileDirItem, items: ArrayList<*>, success: Boolean): Any = ev.fileGone(item, success)

        @JvmStatic
        fun onMovedToRecycleBin(ev: LookEvent, item: FileDirItem, items: ArrayList<*>, success: Boolean): Any = ev.fileGone(item, success)

        @JvmStatic
        fun onRestored(ev: LookEvent, item: FileDirItem, items: ArrayList<*>, success: Boolean): Any = ev.fileGone(item, success)

        /** Goes to the medium at [position]. */
        @JvmStatic
        fun goToMedium(ev: LookEvent, position: Int, smooth: Boolean): Any {
            if (position in ev.mMedia.indices) {
                ev.binding.viewPager.setCurrentItem(ev.pagerPosition(position), smooth)
            }
            return Unit
        }

        /** Fullscreen on or off: bars and system UI hide or show. */
        @JvmStatic
        fun setFullscreen(ev: LookEvent, fullscreen: Boolean): Any {
            ev.isFullScreen = fullscreen
            LookEventRunner(ev, if (fullscreen) 3 else 2).run()
            ev.applyFullscreen(fullscreen)
            return Unit
        }

        /** A rename (or hide/unhide) answered. */
        @JvmStatic
        fun onFlagsResult(ev: LookEvent, success: Boolean, android30Format: Boolean): Any {
            val (old, new, mode) = ev.pendingRename ?: return Unit
            ev.pendingRename = null
            if (success) {
                LookEventStringTask(ev, old, new, mode).invoke()
            }
            return Unit
        }

        @JvmStatic
        fun onMediaLoaded(ev: LookEvent, isReload: Boolean, media: ArrayList<*>): Any {
            ev.runOnUiThread(LookEventListRunner(ev, media, if (isReload) 1 else 0))
            return Unit
        }

        /** A new name was picked: the file is renamed to it, and [callback] follows. */
        @JvmStatic
        fun onPathResult(ev: LookEvent, callback: () -> Any?, newPath: String): Any {
            val old = ev.mPath
            ev.pendingRename = Triple(old, newPath, 0)
            ev.renameFile(old, newPath, false) { success, _ ->
                ev.pendingRename = null
                if (success) callback.invoke()
            }
            return Unit
        }

        /** A folder was picked for [source]: it is copied or moved there. */
        @JvmStatic
        fun onPathResult(ev: LookEvent, source: String, destination: String, isCopy: Boolean) {
            val file = File(source)
            val items = arrayListOf(FileDirItem(source, file.name, false, 0, file.length(), file.lastModified()))
            onPathResult(file.parent ?: "", ev, isCopy, items, destination)
        }

        @JvmStatic
        fun onPathResult(source: String, ev: LookEvent, isCopy: Boolean, items: ArrayList<*>, destination: String): Any {
            val files = items.filterIsInstance<FileDirItem>().toCollection(ArrayList())
            val path = files.firstOrNull()?.path ?: return Unit
            ev.copyMoveFilesTo(files, source, destination, isCopy, true, ev.config.shouldShowHidden) {
                LookEventStringFunction(ev, path, if (isCopy) 0 else 1).invoke(it)
            }
            return Unit
        }

        /** A copy of [item] was written at [newPath] (a resize saved as a copy): the list reloads, at the copy when it is in [item]'s folder. */
        @JvmStatic
        fun onFileItemResult(ev: LookEvent, item: FileDirItem, newPath: String, success: Boolean) {
            if (success) {
                if (File(newPath).parent == File(item.path).parent) ev.mPath = newPath
                LookEventRunner(ev, 5).run()
            }
        }

        @JvmStatic
        fun onFileConfirmResult(ev: LookEvent, item: FileDirItem, confirmed: Boolean): Any {
            if (confirmed) LookEventSupplier(ev, 0).invoke()
            return Unit
        }

        @JvmStatic
        fun handleBundle(ev: LookEvent, bundle: Bundle) {
            bundle.getString(PATH)?.let { ev.mPath = it }
        }

        @JvmStatic
        fun handleFileDirItem(item: FileDirItem, ev: LookEvent) {
            ev.showFileProperties(item.path)
        }

        @JvmStatic
        fun handleMenuItemClick(ev: LookEvent, item: MenuItem): Boolean {
            val view = ev.binding.bottomActions.root
            when (item.itemId) {
                R.id.menu_share -> onShareClick(ev, view)
                R.id.menu_delete -> onDeleteClick(ev, view)
                R.id.menu_rotate_right -> onRotateClick(ev, view)
                // one write of the whole turn, as parallel quarter turns would race
                R.id.menu_rotate_left -> ensureBackgroundThread { writeRotation(ev, 270) }
                R.id.menu_rotate_one_eighty -> ensureBackgroundThread { writeRotation(ev, 180) }
                R.id.menu_properties -> onPropertiesClick(ev, view)
                R.id.menu_force_portrait -> ev.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                R.id.menu_force_landscape -> ev.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                R.id.menu_default_orientation -> LookEventSupplier(ev, 11).invoke()
                R.id.menu_slideshow -> onSlideshowClick(ev, view)
                R.id.menu_show_on_map -> onShowOnMapClick(ev, view)
                R.id.menu_hide, R.id.menu_unhide -> onToggleVisibilityClick(ev, view)
                R.id.menu_rename -> onRenameClick(ev, view)
                R.id.menu_set_as -> onSetAsClick(ev, view)
                R.id.menu_copy_to -> onCopyClick(ev, view)
                R.id.menu_move_to -> onMoveClick(ev, view)
                R.id.menu_resize -> onResizeClick(ev, view)
                R.id.menu_edit -> ev.currentMedium?.let { onEditClick(ev, it, view) }
                R.id.menu_add_to_favorites, R.id.menu_remove_from_favorites -> LookEventSupplier(ev, 9).invoke()
                R.id.menu_restore_file -> LookEventSupplier(ev, 8).invoke()
                R.id.menu_create_shortcut -> LookEventSupplier(ev, 6).invoke()
                R.id.menu_open_with -> LookEventSupplier(ev, 7).invoke()
                else -> return false
            }
            return true
        }

        /** Keeps only the media of a mixed list (section headers drop out). */
        @JvmStatic
        fun mapThumbnail(item: ThumbnailItem): Any = item is Medium

        @JvmStatic
        fun addShortcut(ev: LookEvent, name: String, medium: Medium, drawable: Drawable, manager: ShortcutManager) {
            if (!manager.isRequestPinShortcutSupported) {
                ev.toast(ev.getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
                return
            }
            val intent = getIntent(ev, medium.path).setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            val bitmap = android.graphics.Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            val shortcut = ShortcutInfo.Builder(ev, medium.path)
                .setShortLabel(name)
                .setIcon(Icon.createWithBitmap(bitmap))
                .setIntent(intent)
                .build()
            manager.requestPinShortcut(shortcut, null)
        }
    }

    private fun fileGone(item: FileDirItem, success: Boolean): Any {
        if (!success) {
            toast(getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
            return Unit
        }
        mMedia.firstOrNull { it.path == item.path }?.let { LookEventMediumFunction(this, 1, it).invoke() }
        return Unit
    }
}
