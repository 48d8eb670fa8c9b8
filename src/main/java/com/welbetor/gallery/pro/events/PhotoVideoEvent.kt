/*
 * Shows one photo or video handed in by another app's VIEW intent. onCreate wires the toolbar and
 * the four bottom actions it keeps, hides the rest, and resolves the intent's address into a
 * readable file path on a background thread. onPathReady then moves to the UI thread, checks the
 * file, builds a Medium and a photo or video page for it, and sets the title. mPath stays empty
 * until that point, so share, properties and the chooser actions do nothing before it. Fullscreen
 * is a single flag that page taps flip and returning system bars clear, and it is saved with the
 * path when the screen is recreated.
 */
package com.welbetor.gallery.pro.events

import gallery.dispatch.DispatchCall
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.MenuItem
import android.view.View
import app.tasks.MultiCallback
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.EventPhotoVideoBinding
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.helpers.PATH
import com.welbetor.gallery.pro.helpers.TYPE_IMAGES
import com.welbetor.gallery.pro.helpers.TYPE_VIDEOS
import com.welbetor.gallery.pro.helpers.getFileType
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.rubble.PhotoRubble
import com.welbetor.gallery.pro.rubble.ShowPageRubble
import com.welbetor.gallery.pro.rubble.VideoRubble
import com.welbetor.genralpart.extensions.getFilePublicUri
import com.welbetor.genralpart.extensions.getMimeTypeFromPath
import com.welbetor.genralpart.extensions.openPathWith
import com.welbetor.genralpart.extensions.sharePath
import com.welbetor.genralpart.extensions.showFileProperties
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.santas.NavigationIcon
import java.io.File
import app.dispatch.TaskDispatcher
import app.dispatch.DispatchTask

/**
 * One photo or video that another app opened with a VIEW intent (a file or content address),
 * shown alone; PhotoEvent and VideoEvent set [mIsVideo] first.
 */
open class PhotoVideoEvent : PlainEvent(), ShowPageRubble.FragmentListener {
    /**
     * Read by onPathReady and onPosted, so it must be set before the path resolves. It picks
     * VideoRubble or PhotoRubble, the fallback media type, and whether edit and set-as are shown.
     */
    var mIsVideo = false
    lateinit var binding: EventPhotoVideoBinding
    /**
     * Empty until onPathReady accepts a file or a saved bundle supplies one. Share, properties and
     * startChooser check for empty before they use it.
     */
    var mPath = ""
    var mIsFullScreen = false
    /**
     * The page shown now. It is null until onPathReady creates it, so a fullscreen change before
     * then reaches no page.
     */
    var page: ShowPageRubble? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventPhotoVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs only when the screen is recreated, because a first launch has a null bundle.
        savedInstanceState?.let { DispatchCall(12, this, it).invoke() }
        setupToolbar(binding.fragmentViewerToolbar, NavigationIcon.Arrow)
        binding.fragmentViewerToolbar.setNavigationOnClickListener(PhotoVideoClickListener(this, 4))
        binding.fragmentViewerToolbar.inflateMenu(R.menu.photo_video_menu)
        binding.fragmentViewerToolbar.setOnMenuItemClickListener(MultiCallback(this, 27))
        val actions = binding.bottomActions
        actions.bottomShare.setOnClickListener(PhotoVideoClickListener(this, 0))
        actions.bottomEdit.setOnClickListener(PhotoVideoClickListener(this, 1))
        actions.bottomProperties.setOnClickListener(PhotoVideoClickListener(this, 2))
        actions.bottomSetAs.setOnClickListener(PhotoVideoClickListener(this, 3))
        // A single file opened from outside keeps only share, edit, properties and set as. The
        // gallery's own actions, such as delete, rename, move and slideshow, are hidden.
        listOf(
            actions.bottomFavorite, actions.bottomDelete, actions.bottomRotate, actions.bottomChangeOrientation, actions.bottomSlideshow,
            actions.bottomShowOnMap, actions.bottomToggleFileVisibility, actions.bottomRename, actions.bottomCopy, actions.bottomMove, actions.bottomResize
        ).forEach { it.visibility = View.GONE }
        @Suppress("DEPRECATION")
        window.decorView.setOnSystemUiVisibilityChangeListener(EventUiVisibilityListener(this, 0))
        // With no data address there is nothing to show, so the screen closes before any
        // background work starts.
        val uri = intent.data
        if (uri == null) {
            finish()
            return
        }
        // Resolving may query a content provider and copy the whole file, so it runs off the main
        // thread.
        ensureBackgroundThread { DispatchTask(26, this, resolvePath(uri)).run() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The resolved path and the fullscreen flag are the state that cannot be rebuilt without
        // resolving the address again.
        outState.putString(PATH, mPath)
        outState.putBoolean(FULLSCREEN, mIsFullScreen)
    }

    /** The file behind [uri]: its own path, MediaStore's, or else a copy in the cache. */
    private fun resolvePath(uri: Uri): String {
        // A file address already names the path. A missing path gives an empty string, which
        // onPathReady rejects.
        if (uri.scheme == "file") return uri.path ?: ""
        // Asks the provider for the legacy data column. Any exception, or a cursor with no rows,
        // yields null so the next approach is tried.
        val fromStore = try {
            contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
        // The reported path is used only if the app can read it directly. For example, a provider
        // that reports a storage path the app cannot read falls through to the copy.
        if (fromStore != null && File(fromStore).canRead()) return fromStore
        // The copy is named by the display name if there is one. Failing that it takes the last
        // segment of the address, and failing that the fixed name "shared".
        val name = try {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: Exception) {
            null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "shared"
        // Every copy goes into the cache's shared folder under its name, so a later file with the
        // same name reuses that path.
        val copy = File(cacheDir, "shared/$name")
        // The folder is created on first use. The result is not checked, because an existing
        // folder also reports false.
        copy.parentFile?.mkdirs()
        try {
            // A null stream writes nothing, yet the copy's path is still returned. onPathReady's
            // exists check catches this when no earlier copy is there.
            contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            // A failed copy returns an empty path, which onPathReady turns into an error toast and
            // a closed screen.
            return ""
        }
        return copy.absolutePath
    }

    /**
     * The page calls this on a tap. It flips fullscreen, hides or restores the system bars, fades
     * the app's own bars to match, and tells the page.
     */
    override fun fragmentClicked() {
        mIsFullScreen = !mIsFullScreen
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = if (mIsFullScreen) {
            // Sticky immersive mode keeps the bars hidden while an edge swipe can bring them back
            // briefly.
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            // Zero clears every flag, so both system bars come back.
            0
        }
        setBarsAlpha(this, if (mIsFullScreen) 0f else 1f)
        page?.fullscreenToggled(mIsFullScreen)
    }

    /**
     * The page's navigation hooks do nothing for a single file. There is no previous or next item
     * and no slideshow, and the end of a video returns false.
     */
    override fun videoEnded() = false

    override fun goToPrevItem() {}

    override fun goToNextItem() {}

    override fun isSlideShowActive() = false

    /**
     * Static handlers that take the screen as their first argument. They reach its fields and its
     * private startChooser directly.
     */
    companion object {
        /**
         * Bundle key for the fullscreen flag. The path uses the shared PATH key.
         */
        private const val FULLSCREEN = "fullscreen"

        // Share, edit, properties, set as, and the toolbar's back arrow
        @JvmStatic
        fun onShareClick(ev: PhotoVideoEvent, view: View) {
            // No path yet means the file is still resolving, so the tap is ignored.
            if (ev.mPath.isNotEmpty()) ev.sharePath(ev.mPath)
        }

        @JvmStatic
        fun onEditClick(ev: PhotoVideoEvent, view: View) {
            // startChooser returns early by itself while the path is empty.
            ev.startChooser(Intent.ACTION_EDIT, R.string.edit)
        }

        @JvmStatic
        fun onPropertiesClick(ev: PhotoVideoEvent, view: View) {
            if (ev.mPath.isNotEmpty()) ev.showFileProperties(ev.mPath)
        }

        @JvmStatic
        fun onSetAsClick(ev: PhotoVideoEvent, view: View) {
            ev.startChooser(Intent.ACTION_ATTACH_DATA, com.welbetor.genralpart.R.string.set_as)
        }

        @JvmStatic
        fun onBackClick(ev: PhotoVideoEvent, view: View) {
            ev.finish()
        }

        /** The file's name shows as the title. */
        @JvmStatic
        fun showTitle(ev: PhotoVideoEvent, name: String): Any {
            ev.binding.fragmentViewerToolbar.title = name
            // Returns Unit as Any so it fits a callback that expects a value. The other handlers
            // that return Any do the same.
            return Unit
        }

        @JvmStatic
        fun openWith(ev: PhotoVideoEvent, path: String): Any {
            ev.openPathWith(path)
            return Unit
        }

        /** The bars fade with fullscreen. */
        @JvmStatic
        fun setBarsAlpha(ev: PhotoVideoEvent, alpha: Float) {
            // The top app bar and the bottom action row fade with an animation rather than being
            // removed, so they keep their place in the layout.
            ev.binding.fragmentViewerAppbar.animate().alpha(alpha).start()
            ev.binding.bottomActions.root.animate().alpha(alpha).start()
            // The shadow does not fade; it switches at once. Any alpha above 0 shows it and 0
            // hides it.
            ev.binding.topShadow.visibility = if (alpha > 0f) View.VISIBLE else View.GONE
        }

        /** The system bars came back (a swipe from the edge): the screen leaves fullscreen. */
        @JvmStatic
        fun onSystemBarsChanged(ev: PhotoVideoEvent, visibility: Int) {
            @Suppress("DEPRECATION")
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0 && ev.mIsFullScreen) {
                ev.mIsFullScreen = false
                setBarsAlpha(ev, 1f)
                ev.page?.fullscreenToggled(false)
            }
        }

        @JvmStatic
        fun handleBundle(ev: PhotoVideoEvent, bundle: Bundle) {
            // A missing path leaves mPath as it is. A missing flag reads as not fullscreen.
            bundle.getString(PATH)?.let { ev.mPath = it }
            ev.mIsFullScreen = bundle.getBoolean(FULLSCREEN, false)
        }

        @JvmStatic
        fun handleMenuItemClick(ev: PhotoVideoEvent, item: MenuItem): Boolean {
            // Toolbar items reuse the bottom-action handlers. Only the root view is passed,
            // because those handlers never read it.
            val view = ev.binding.root
            when (item.itemId) {
                com.welbetor.gallery.pro.R.id.menu_share -> onShareClick(ev, view)
                com.welbetor.gallery.pro.R.id.menu_edit -> onEditClick(ev, view)
                com.welbetor.gallery.pro.R.id.menu_properties -> onPropertiesClick(ev, view)
                com.welbetor.gallery.pro.R.id.menu_set_as -> onSetAsClick(ev, view)
                com.welbetor.gallery.pro.R.id.menu_open_with -> PhotoVideoStringTask(ev, ev.mPath, 1).invoke()
                else -> return false
            }
            // Returning true marks the item as handled. Unknown ids fall to else and report false.
            return true
        }

        /** The file is known (in the background): its page is made on the screen's thread. */
        @JvmStatic
        fun onPathReady(ev: PhotoVideoEvent, path: String) {
            // The caller runs on a background thread, so all view and fragment work moves to the
            // UI thread.
            ev.runOnUiThread {
                // The user may have left while the file was resolving. In that case no fragment is
                // added to a finishing or destroyed screen.
                if (ev.isFinishing || ev.isDestroyed) return@runOnUiThread
                // An empty path means resolving failed, and a path to a missing file is treated
                // the same way: an error toast, then the screen closes.
                if (path.isEmpty() || !File(path).exists()) {
                    ev.toast(ev.getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
                    ev.finish()
                    return@runOnUiThread
                }
                ev.mPath = path
                val file = File(path)
                // A result of 0 from getFileType falls back to the screen's own kind. For example,
                // if it returns 0 and mIsVideo is true, the medium gets TYPE_VIDEOS.
                val type = getFileType(file.name).takeIf { it != 0 } ?: if (ev.mIsVideo) TYPE_VIDEOS else TYPE_IMAGES
                // The medium is built only from what the file itself reports: its name, path,
                // parent folder (empty when there is none), modified time and length.
                val medium = Medium(null, file.name, path, file.parent ?: "", file.lastModified(), file.lastModified(), file.length(), type, 0, false, 0L, 0L)
                val page = if (ev.mIsVideo) VideoRubble() else PhotoRubble()
                // Because the medium travels in the fragment arguments, it is kept if the page is
                // recreated.
                page.arguments = Bundle().apply {
                    putSerializable("medium", medium)
                    putBoolean("should_init_fragment", true)
                }
                // The listener and the page field are set before the transaction, so taps and
                // fullscreen changes reach this screen as soon as the page is live.
                page.setListener(ev)
                ev.page = page
                // commitNow attaches the page synchronously, so it exists before the title is set
                // and before the posted step runs.
                ev.supportFragmentManager.beginTransaction().replace(com.welbetor.gallery.pro.R.id.fragment_placeholder, page).commitNow()
                PhotoVideoStringTask(ev, file.name, 0).invoke()
                // Posting to the root defers the next step until the current layout pass is done.
                ev.binding.root.post(TaskDispatcher(ev, 22))
            }
        }

        /** Laid out: the edit and set-as actions show for photos only. */
        @JvmStatic
        fun onPosted(ev: PhotoVideoEvent) {
            val photo = !ev.mIsVideo
            // Edit and set-as act on images only, so both the bottom buttons and the toolbar items
            // hide for video. A menu item missing from the menu is skipped.
            ev.binding.bottomActions.bottomEdit.visibility = if (photo) View.VISIBLE else View.GONE
            ev.binding.bottomActions.bottomSetAs.visibility = if (photo) View.VISIBLE else View.GONE
            ev.binding.fragmentViewerToolbar.menu.findItem(com.welbetor.gallery.pro.R.id.menu_edit)?.isVisible = photo
            ev.binding.fragmentViewerToolbar.menu.findItem(com.welbetor.gallery.pro.R.id.menu_set_as)?.isVisible = photo
        }
    }

    private fun startChooser(action: String, titleId: Int) {
        // Nothing is sent while the path is unresolved.
        if (mPath.isEmpty()) return
        val intent = Intent(action).apply {
            // The file goes out as a public address with a read grant rather than a raw path, and
            // its MIME type is taken from the path.
            setDataAndType(getFilePublicUri(mPath), getMimeTypeFromPath(mPath))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            startActivity(Intent.createChooser(intent, getString(titleId)))
        } catch (e: ActivityNotFoundException) {
            toast(getString(com.welbetor.genralpart.R.string.no_app_found))
        }
    }
}
