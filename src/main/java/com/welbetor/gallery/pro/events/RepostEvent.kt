/*
 * Runs an image editor: it loads the image from the launching intent's Uri, lets the user switch
 * between filter, crop/rotate and drawing modes, and then saves, shares or passes on the result.
 * Every mode reads from and writes back to originalBitmap, the shared unfiltered base image.
 * Whenever the mode changes, the old mode's result becomes the new base. Slow work runs off the
 * main thread: decoding, filter previews, full-size filtering, producing the result and writing
 * files. Views and state are touched only on the main thread, through runOnUiThread. Saving
 * follows a fixed chain: prepareBitmap, then onBitmapReady, then the save-as dialog or a
 * write-access check, then writeBitmapFile and saveBitmapToStream on a background thread, and
 * finally the success step.
 */
package com.welbetor.gallery.pro.events

import com.welbetor.gallery.pro.extensions.StringCallbackRunnable
import app.dispatch.ValueDispatcher
import com.welbetor.genralpart.poser.FileDirItem
import gallery.dispatch.DispatchCall
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import app.dispatch.ReadmeCallDispatcher
import app.tasks.MultiCallback
import com.canhub.cropper.CropImageOptions
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.ListUnaryFunction
import com.welbetor.gallery.pro.converters.MultiActionFunction
import com.welbetor.gallery.pro.converters.PairFunction
import com.welbetor.gallery.pro.converters.TrickelConverter
import com.welbetor.gallery.pro.databinding.EventRepostBinding
import com.welbetor.gallery.pro.helpers.REAL_FILE_PATH
import com.welbetor.gallery.pro.poser.FilterItem
import com.welbetor.gallery.pro.readme.ChangingReadme
import com.welbetor.gallery.pro.readme.DifferentRatioReadme
import com.welbetor.gallery.pro.readme.StoreAsReadme
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.applyColorFilter
import com.welbetor.genralpart.extensions.deleteFileSync
import com.welbetor.genralpart.extensions.ensureBackgroundThread
import com.welbetor.genralpart.extensions.getFilePublicUri
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.internalStoragePath
import com.welbetor.genralpart.extensions.properPrimaryColor
import com.welbetor.genralpart.extensions.renameFileSync
import com.welbetor.genralpart.extensions.rescanPaths
import com.welbetor.genralpart.extensions.sharePath
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.readme.PinColorReadme
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import app.dispatch.DispatchTask

/**
 * The image editor, opened with ACTION_EDIT on an image Uri: filters, crop and rotate (with aspect
 * ratios, flips and resize) and drawing; the result is saved over the image, saved as a new file,
 * shared or handed to another editor.
 */
class RepostEvent : OrdinaryEvent() {
    lateinit var binding: EventRepostBinding
    /**
     * Set only from the intent's data in onCreate; loadDefaultImage decodes from it.
     */
    var uri: Uri? = null
    /** The image's file, when it has one we can write; empty otherwise. */
    var sourcePath = ""
    /**
     * The unfiltered base that every mode starts from. It is replaced whenever a mode's result is
     * committed or the image is resized.
     */
    var originalBitmap: Bitmap? = null
    /**
     * The whole image with currentFilter applied. It is only for display: clearing it makes
     * showImage fall back to the base.
     */
    var filteredBitmap: Bitmap? = null
    /**
     * Compared by identity in applyFilterItem, so a filter that finishes late cannot overwrite a
     * newer choice.
     */
    var currentFilter: FilterItem? = null
    /**
     * Empty until previews are built, and emptied again by startFrom so they are rebuilt from the
     * new base.
     */
    var filterItems = ArrayList<FilterItem>()
    var currentPrimaryAction = PRIMARY_ACTION_NONE
    /**
     * Outlives a mode change: the ratio row reappears the next time crop mode opens.
     */
    var isAspectRatiosShown = false
    /**
     * Remembered so the "other" ratio dialog opens with the last custom pair.
     */
    var lastOtherAspectRatio: Pair<Int, Int>? = null
    var drawColor = Color.RED
    /**
     * Set by prepareBitmap before the background work starts and read by onBitmapReady once the
     * bitmap is back. A newer menu tap overwrites it.
     */
    var pendingAction = ACTION_SAVE
    /**
     * These two hold what saveBitmap keeps for onWriteAccessResult, because the access callback
     * receives only a Boolean. The last save started wins.
     */
    var pendingSavePath = ""
    var pendingBitmap: Bitmap? = null
    /** The original's EXIF, read before it may be overwritten. */
    var sourceExif: Map<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventRepostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data = intent.data
        // Without a Uri there is nothing to edit, so the screen closes before any views are wired.
        if (data == null) {
            toast(getString(R.string.invalid_image_path))
            finish()
            return
        }
        uri = data
        // The path is resolved once, up front. An empty result later sends a plain save to "save
        // as".
        sourcePath = resolvePath(data)
        binding.editorToolbar.inflateMenu(R.menu.menu_editor)
        binding.editorToolbar.setOnMenuItemClickListener(MultiCallback(this, 28))
        // With a padding ratio of 0, the initial crop window covers the whole image rather than an
        // inset area.
        binding.cropImageView.setImageCropOptions(CropImageOptions().apply { initialCropWindowPaddingRatio = 0f })
        setupBottomActions()
        // Called with PRIMARY_ACTION_NONE, this hides every tool row so that only the default
        // image view shows while loading.
        applyPrimaryAction()
        // Decoding runs on a plain thread. The views already exist, so its main-thread step can
        // fill them.
        Thread(RepostRunnable(this, 1)).start()
    }

    private fun resolvePath(data: Uri): String {
        // Order of preference: an explicit path extra, then a file: Uri's own path, then the
        // MediaStore DATA column. For example, a content Uri whose provider has no DATA column
        // gets column -1 and falls through to "".
        intent.getStringExtra(REAL_FILE_PATH)?.let { return it }
        if (data.scheme == "file") {
            return data.path ?: ""
        }
        try {
            // The cursor is closed by use even when returning early from inside the block.
            contentResolver.query(data, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (column != -1 && cursor.moveToFirst()) {
                    return cursor.getString(column) ?: ""
                }
            }
        } catch (e: Exception) {
            // a provider without file paths: the image is saved through "save as"
        }
        return ""
    }

    private fun setupBottomActions() {
        val primary = binding.bottomEditorPrimaryActions
        // Each button gets a RepostClickListener built on this screen with a distinct index.
        primary.bottomPrimaryFilter.setOnClickListener(RepostClickListener(this, 0))
        primary.bottomPrimaryCropRotate.setOnClickListener(RepostClickListener(this, 1))
        primary.bottomPrimaryDraw.setOnClickListener(RepostClickListener(this, 2))
        val crop = binding.bottomEditorCropRotateActions
        crop.bottomRotate.setOnClickListener(RepostClickListener(this, 3))
        crop.bottomResize.setOnClickListener(RepostClickListener(this, 4))
        crop.bottomFlipHorizontally.setOnClickListener(RepostClickListener(this, 5))
        crop.bottomFlipVertically.setOnClickListener(RepostClickListener(this, 6))
        crop.bottomAspectRatio.setOnClickListener(RepostClickListener(this, 7))
        val ratios = binding.bottomAspectRatios
        ratios.bottomAspectRatioFree.setOnClickListener(RepostClickListener(this, 8))
        ratios.bottomAspectRatioOneOne.setOnClickListener(RepostClickListener(this, 9))
        ratios.bottomAspectRatioFourThree.setOnClickListener(RepostClickListener(this, 10))
        ratios.bottomAspectRatioSixteenNine.setOnClickListener(RepostClickListener(this, 11))
        ratios.bottomAspectRatioOther.setOnClickListener(RepostClickListener(this, 12))
        val draw = binding.bottomEditorDrawActions
        draw.bottomDrawUndo.setOnClickListener(RepostClickListener(this, 13))
        draw.bottomDrawColorClickable.setOnClickListener(RepostClickListener(this, 14))
        draw.bottomDrawColor.applyColorFilter(drawColor)
        // The width bar ranges over 0..100 and starts at the canvas's current brush size, so the
        // two agree before the first stroke.
        draw.bottomDrawWidth.max = 100
        draw.bottomDrawWidth.progress = binding.editorDrawCanvas.brushSize.toInt()
        draw.bottomDrawWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every progress change, including programmatic ones, is passed on as the new
                // brush size.
                RepostMapper(this@RepostEvent, 3).invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Only the ten icon buttons are handed on here; the aspect-ratio text buttons are not
        // among them.
        DispatchCall(16, this, arrayListOf(primary.bottomPrimaryFilter, primary.bottomPrimaryCropRotate, primary.bottomPrimaryDraw,
            crop.bottomRotate, crop.bottomResize, crop.bottomFlipHorizontally, crop.bottomFlipVertically, crop.bottomAspectRatio,
            draw.bottomDrawUndo, draw.bottomDrawColorClickable)).invoke()
    }

    private fun togglePrimaryAction(action: Int) {
        // The current tool's result becomes the image the next tool starts from, as after a resize
        val result = when (currentPrimaryAction) {
            PRIMARY_ACTION_FILTER -> filterResult(this)
            PRIMARY_ACTION_CROP_ROTATE -> cropResult(this)
            PRIMARY_ACTION_DRAW -> drawingResult(this)
            else -> null
        }
        if (result is Bitmap) {
            startFrom(result)
        }
        // Tapping the active tool again commits its result and returns to NONE instead of staying
        // in that tool.
        currentPrimaryAction = if (currentPrimaryAction == action) PRIMARY_ACTION_NONE else action
        applyPrimaryAction()
    }

    /** Shows the tools and the view of the chosen mode. */
    private fun applyPrimaryAction() {
        val action = currentPrimaryAction
        fun View.showIf(show: Boolean) {
            visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.bottomEditorFilterActions.root.showIf(action == PRIMARY_ACTION_FILTER)
        binding.bottomEditorCropRotateActions.root.showIf(action == PRIMARY_ACTION_CROP_ROTATE)
        // The ratio row needs both crop mode and the toggle, so leaving crop mode hides it without
        // clearing the toggle.
        binding.bottomAspectRatios.root.showIf(action == PRIMARY_ACTION_CROP_ROTATE && isAspectRatiosShown)
        binding.bottomEditorDrawActions.root.showIf(action == PRIMARY_ACTION_DRAW)
        binding.cropImageView.showIf(action == PRIMARY_ACTION_CROP_ROTATE)
        binding.editorDrawCanvas.showIf(action == PRIMARY_ACTION_DRAW)
        // Filter mode shares the default view, because filters only swap the bitmap shown there.
        binding.defaultImageView.showIf(action == PRIMARY_ACTION_NONE || action == PRIMARY_ACTION_FILTER)
        val primary = binding.bottomEditorPrimaryActions
        listOf(PRIMARY_ACTION_FILTER to primary.bottomPrimaryFilter, PRIMARY_ACTION_CROP_ROTATE to primary.bottomPrimaryCropRotate,
            PRIMARY_ACTION_DRAW to primary.bottomPrimaryDraw).forEach { (id, icon) ->
            icon.applyColorFilter(if (id == action) properPrimaryColor else Color.WHITE)
        }
    }

    private fun updateAspectRatio(ratio: Pair<Int, Int>?, selected: TextView) {
        // A null ratio unlocks the crop window. Any pair fixes it; for example, (16, 9) keeps the
        // width-to-height ratio at 16:9.
        if (ratio == null) {
            binding.cropImageView.setFixedAspectRatio(false)
        } else {
            binding.cropImageView.setAspectRatio(ratio.first, ratio.second)
        }
        val ratios = binding.bottomAspectRatios
        listOf(ratios.bottomAspectRatioFree, ratios.bottomAspectRatioOneOne, ratios.bottomAspectRatioFourThree,
            ratios.bottomAspectRatioSixteenNine, ratios.bottomAspectRatioOther).forEach {
            it.setTextColor(if (it == selected) properPrimaryColor else Color.WHITE)
        }
    }

    /** [bitmap] becomes the image to edit, unfiltered (after a resize and on a change of tool). */
    private fun startFrom(bitmap: Bitmap) {
        originalBitmap = bitmap
        // The filter is cleared first so that showImage shows the new base, not a stale filtered
        // image.
        filteredBitmap = null
        currentFilter = null
        // A fresh empty list tells onFilterToolClick to rebuild the previews from this bitmap.
        filterItems = ArrayList()
        showImage(bitmap)
    }

    /** The image loaded anew (at first, after a resize and on a change of tool) in all three views. */
    private fun showImage(bitmap: Bitmap) {
        // Only the default view shows a filter. The crop and draw views always get the unfiltered
        // base.
        binding.defaultImageView.setImageBitmap(filteredBitmap ?: bitmap)
        binding.cropImageView.setImageBitmap(bitmap)
        binding.editorDrawCanvas.updateBackgroundBitmap(bitmap)
    }

    /** The result of the current mode is taken off the main thread, then goes to [pendingAction]. */
    private fun prepareBitmap(action: Int) {
        // Before the image has loaded there is nothing to produce, so the menu tap is ignored.
        if (originalBitmap == null) return
        pendingAction = action
        // The supplier index follows the mode: crop gives 0, draw gives 1, and filter or none
        // gives 3.
        val supplier = RepostSupplier(this, when (currentPrimaryAction) {
            PRIMARY_ACTION_CROP_ROTATE -> 0
            PRIMARY_ACTION_DRAW -> 1
            else -> 3
        })
        ensureBackgroundThread {
            // A thrown exception and a non-Bitmap result are treated alike: both show the failure
            // toast.
            val bitmap = try {
                supplier.invoke() as? Bitmap
            } catch (e: Exception) {
                null
            }
            if (bitmap == null) {
                runOnUiThread { toast(getString(R.string.image_editing_failed)) }
            } else {
                // The bitmap is handed back to the main thread together with this screen.
                runOnUiThread(DispatchTask(28, this, bitmap))
            }
        }
    }

    private fun showSaveAs(bitmap: Bitmap) {
        // With no known source file, the dialog is offered internal storage's Pictures folder with
        // the name edited.jpg.
        val path = sourcePath.ifEmpty { "$internalStoragePath/${Environment.DIRECTORY_PICTURES}/edited.jpg" }
        @Suppress("UNCHECKED_CAST")
        StoreAsReadme(this, path, true, callback = RepostBitmapMapper(this, bitmap, 0) as (String) -> Any?)
    }

    private fun saveBitmap(bitmap: Bitmap, path: String) {
        pendingBitmap = bitmap
        pendingSavePath = path
        @Suppress("UNCHECKED_CAST")
        handleWriteAccess(path, RepostMapper(this, 0) as (Boolean) -> Any?)
    }

    private fun tempPath(): String {
        // The temp copy keeps the source's file name, so its extension picks the format. For
        // example, /sdcard/DCIM/a.png becomes cacheDir/editor/a.png and is written as PNG.
        val name = File(sourcePath).name.ifEmpty { "edited.jpg" }
        return File(File(cacheDir, "editor"), name).absolutePath
    }

    /** Writes [bitmap] to the temporary file [path] off the main thread, then [then] gets the path. */
    private fun writeTemp(bitmap: Bitmap, path: String, then: (String) -> Unit) {
        ensureBackgroundThread {
            val bytes = ByteArrayOutputStream()
            // The image is compressed into memory first; the file stream is opened only after
            // that.
            bitmap.compress(compressFormat(path), QUALITY, bytes)
            val file = File(path)
            // Creates cacheDir/editor on first use.
            file.parentFile?.mkdirs()
            // The written path is posted back to the main thread for then.
            val callback: (Any?) -> Any? = { written -> runOnUiThread(StringCallbackRunnable(then as (Any?) -> Any?, written as String)) }
            ValueDispatcher(bytes, callback, path, 9).invoke(FileOutputStream(file))
        }
    }

    private fun openInEditor(path: String) {
        val intent = Intent(Intent.ACTION_EDIT).apply {
            // The file is exposed through a public content Uri, with read and write grants, so the
            // receiving editor can open and overwrite it.
            setDataAndType(getFilePublicUri(path), "image/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // Without a matching activity the chooser would be empty, so the user gets a toast
        // instead.
        if (intent.resolveActivity(packageManager) == null) {
            toast(getString(R.string.no_image_editor_found))
        } else {
            startActivity(Intent.createChooser(intent, getString(R.string.edit_image_with)))
        }
    }

    /** The source's EXIF attributes, if it is a file that has any. */
    private fun readSourceExif(): Map<String, String>? {
        // Content-only sources and paths that do not exist have no EXIF to carry over.
        if (sourcePath.isEmpty() || !File(sourcePath).isFile) return null
        return try {
            val exif = ExifInterface(sourcePath)
            // Only the tags listed in EXIF_TAGS that have values are kept. An empty result becomes
            // null, so nothing is written back.
            EXIF_TAGS.mapNotNull { tag -> exif.getAttribute(tag)?.let { tag to it } }.toMap().ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }

    private fun writeExif(path: String, attributes: Map<String, String>) {
        try {
            val exif = ExifInterface(path)
            attributes.forEach { (tag, value) -> exif.setAttribute(tag, value) }
            // the pixels are saved upright
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
            exif.saveAttributes()
        } catch (e: Exception) {
            // a format without EXIF support keeps none
        }
    }

    companion object {
        const val PRIMARY_ACTION_NONE = 0
        const val PRIMARY_ACTION_FILTER = 1
        const val PRIMARY_ACTION_CROP_ROTATE = 2
        const val PRIMARY_ACTION_DRAW = 3
        const val ACTION_SAVE = 0
        const val ACTION_SAVE_AS = 1
        const val ACTION_SHARE = 2
        const val ACTION_EDIT_WITH = 3
        /**
         * Used for every format. PNG is lossless and ignores it.
         */
        const val QUALITY = 90
        /**
         * Appended to the real path while writing over an existing file, and removed again before
         * the rename.
         */
        const val TEMP_SUFFIX = ".tmp"
        /**
         * The date, camera, exposure, GPS and author tags carried from the original to the saved
         * file. Orientation is left out on purpose, because writeExif resets it.
         */
        private val EXIF_TAGS = listOf(
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_FLASH,
            ExifInterface.TAG_WHITE_BALANCE, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_ARTIST, ExifInterface.TAG_COPYRIGHT
        )

        /**
         * The match is case-insensitive on the extension. For example, "x.PNG" gives PNG, while
         * "x.jpeg", "x.tmp" and names without an extension all give JPEG.
         */
        fun compressFormat(path: String): Bitmap.CompressFormat = when (File(path).extension.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

        // ---- primary actions ----

        @JvmStatic
        fun onFilterToolClick(event: RepostEvent, view: View) {
            // The toggle runs first, so a list that startFrom has just emptied is rebuilt from the
            // newly committed base.
            event.togglePrimaryAction(PRIMARY_ACTION_FILTER)
            if (event.filterItems.isEmpty()) {
                ensureBackgroundThread(RepostSupplier(event, 2))
            }
        }

        @JvmStatic
        fun onCropRotateToolClick(event: RepostEvent, view: View) {
            event.togglePrimaryAction(PRIMARY_ACTION_CROP_ROTATE)
        }

        @JvmStatic
        fun onDrawToolClick(event: RepostEvent, view: View) {
            event.togglePrimaryAction(PRIMARY_ACTION_DRAW)
        }

        // ---- crop and rotate ----

        @JvmStatic
        fun onRotateClick(event: RepostEvent, view: View) {
            // Each tap turns the image by a quarter turn; four taps bring it back.
            event.binding.cropImageView.rotateImage(90)
        }

        /** Resize: the current crop at a new size becomes the image. */
        @JvmStatic
        fun onResizeClick(event: RepostEvent, view: View) {
            // With no crop available nothing happens. Otherwise the dialog is pre-filled with the
            // current crop size.
            val cropped = event.binding.cropImageView.getCroppedImage() ?: return
            val size = Point(cropped.width, cropped.height)
            ChangingReadme(event, size, RepostMapper(event, 2) as (Point) -> Unit)
        }

        @JvmStatic
        fun onFlipHorizontallyClick(event: RepostEvent, view: View) {
            event.binding.cropImageView.flipImageHorizontally()
        }

        @JvmStatic
        fun onFlipVerticallyClick(event: RepostEvent, view: View) {
            event.binding.cropImageView.flipImageVertically()
        }

        @JvmStatic
        fun onAspectRatioClick(event: RepostEvent, view: View) {
            // Only the row's visibility changes; the ratio in force stays as it is.
            event.isAspectRatiosShown = !event.isAspectRatiosShown
            event.applyPrimaryAction()
        }

        @JvmStatic
        fun onAspectRatioFreeClick(event: RepostEvent, view: View) {
            event.updateAspectRatio(null, event.binding.bottomAspectRatios.bottomAspectRatioFree)
        }

        @JvmStatic
        fun onAspectRatioOneOneClick(event: RepostEvent, view: View) {
            event.updateAspectRatio(Pair(1, 1), event.binding.bottomAspectRatios.bottomAspectRatioOneOne)
        }

        @JvmStatic
        fun onAspectRatioFourThreeClick(event: RepostEvent, view: View) {
            event.updateAspectRatio(Pair(4, 3), event.binding.bottomAspectRatios.bottomAspectRatioFourThree)
        }

        @JvmStatic
        fun onAspectRatioSixteenNineClick(event: RepostEvent, view: View) {
            event.updateAspectRatio(Pair(16, 9), event.binding.bottomAspectRatios.bottomAspectRatioSixteenNine)
        }

        @JvmStatic
        fun onAspectRatioOtherClick(event: RepostEvent, view: View) {
            @Suppress("UNCHECKED_CAST")
            DifferentRatioReadme(event, event.lastOtherAspectRatio, RepostMapper(event, 1) as (Pair<Int, Int>) -> Any?)
        }

        /** Another aspect ratio was picked. */
        @JvmStatic
        fun onOtherAspectRatioPicked(event: RepostEvent, ratio: Pair<*, *>): Any {
            @Suppress("UNCHECKED_CAST")
            val picked = ratio as Pair<Int, Int>
            // Kept so that the next "other" dialog opens with this ratio.
            event.lastOtherAspectRatio = picked
            event.updateAspectRatio(picked, event.binding.bottomAspectRatios.bottomAspectRatioOther)
            return Unit
        }

        /** The new size: the cropped, rotated image scaled to it becomes the image to edit. */
        @JvmStatic
        fun resizeTo(event: RepostEvent, size: Point): Any {
            // The image is cropped again when the answer arrives, so rotations or crop changes
            // made while the dialog was open are included.
            val cropped = event.binding.cropImageView.getCroppedImage() ?: return Unit
            // Scaling is filtered and ignores the original proportions. For example, a 4000×3000
            // crop sized to 800×800 is squashed into a square.
            val resized = Bitmap.createScaledBitmap(cropped, size.x, size.y, true)
            // The old ratio lock is dropped, so the new base is not cropped to it by default.
            event.binding.cropImageView.clearAspectRatio()
            // The mode stays crop/rotate, and the resized image appears in all views.
            event.startFrom(resized)
            return Unit
        }

        // ---- drawing ----

        @JvmStatic
        fun onDrawUndoClick(event: RepostEvent, view: View) {
            event.binding.editorDrawCanvas.undo()
        }

        @JvmStatic
        fun onDrawColorClick(event: RepostEvent, view: View) {
            @Suppress("UNCHECKED_CAST")
            PinColorReadme(event, event.drawColor, PairFunction(event, 2) as (Boolean, Int) -> Unit)
        }

        /** The colour picker closed: OK takes the colour for the next strokes. */
        @JvmStatic
        fun onChoiceResult(event: RepostEvent, ok: Boolean, color: Int): Any {
            if (ok) {
                // Cancelling leaves the colour, the canvas and the swatch as they were.
                event.drawColor = color
                event.binding.editorDrawCanvas.updateColor(color)
                event.binding.bottomEditorDrawActions.bottomDrawColor.applyColorFilter(color)
            }
            return Unit
        }

        /** The brush width bar moved. */
        @JvmStatic
        fun onBrushWidthChanged(event: RepostEvent, size: Int): Any {
            // The value comes straight from the seek bar, so it lies within 0..100.
            event.binding.editorDrawCanvas.updateBrushSize(size)
            return Unit
        }

        // ---- filters ----

        /** Off the main thread: a preview of each filter on a thumbnail of the image, then the strip. */
        @JvmStatic
        fun makeFilterPreviews(event: RepostEvent): Any {
            val original = event.originalBitmap ?: return Unit
            // The previews are built from a centre-cropped square thumbnail, not the full image,
            // so that each filter is cheap to apply.
            val size = event.resources.getDimensionPixelSize(R.dimen.bottom_filters_thumbnail_size)
            val thumbnail = ThumbnailUtils.extractThumbnail(original, size, size)
            val items = FilterItem.all()
            items.forEach { it.bitmap = it.apply(thumbnail) }
            event.runOnUiThread {
                // The list and the adapter are swapped on the main thread. The adapter is built
                // with these same items, so taps index into them.
                event.filterItems = items
                @Suppress("UNCHECKED_CAST")
                val converter = TrickelConverter(event, items, ListUnaryFunction(event, items, 0, 1) as (Int) -> Any?)
                event.binding.bottomEditorFilterActions.bottomActionsFilterList.adapter = converter
            }
            return items
        }

        /** A filter was tapped; [noneIndex] is the original's place in [items]. */
        @JvmStatic
        fun onIndexSelected(event: RepostEvent, items: ArrayList<*>, noneIndex: Int, position: Int): Any {
            val item = items[position] as FilterItem
            // Choosing the unfiltered entry needs no background work: the base is shown again
            // right away.
            if (position == noneIndex) {
                event.currentFilter = null
                event.filteredBitmap = null
                event.binding.editorToolbar.subtitle = null
                event.binding.defaultImageView.setImageBitmap(event.originalBitmap)
            } else {
                // The filter's display name is looked up from its resource, then passed on along
                // with the item.
                ReadmeCallDispatcher(10, event, item).invoke(event.getString(item.nameId))
            }
            return Unit
        }

        /** The filter [name] is shown and applied to the whole image off the main thread. */
        @JvmStatic
        fun onFilterResult(event: RepostEvent, item: FilterItem, name: String): Any {
            // currentFilter is set on the main thread before the background work, so that
            // applyFilterItem can recognise a superseded request.
            event.currentFilter = item
            event.binding.editorToolbar.subtitle = name
            ensureBackgroundThread(DispatchCall(17, event, item))
            return Unit
        }

        /** Off the main thread: the whole image with [item]'s filter, shown unless another filter was chosen meanwhile. */
        @JvmStatic
        fun applyFilterItem(event: RepostEvent, item: FilterItem): Any {
            val original = event.originalBitmap ?: return Unit
            // Filtering runs on the full-size base, which is why it happens off the main thread.
            val filtered = item.apply(original)
            event.runOnUiThread {
                // For example, if A is tapped and then B, and A finishes last, its check fails and
                // B's image stays.
                if (event.currentFilter === item) {
                    event.filteredBitmap = filtered
                    event.binding.defaultImageView.setImageBitmap(filtered)
                }
            }
            return Unit
        }

        // ---- the image shown, and the result of each mode ----

        /** Off the main thread: decodes the image the editor was opened on upright (by its EXIF orientation), then shows it. */
        @JvmStatic
        fun loadDefaultImage(event: RepostEvent) {
            val uri = event.uri ?: return
            event.originalBitmap = try {
                // The stream is opened twice because decoding uses up the first one; a second read
                // is needed for the EXIF.
                val bitmap = event.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                val degrees = event.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
                if (bitmap == null || degrees == 0) {
                    bitmap
                } else {
                    // A 90° or 270° turn swaps the width and height; for example, 4000×3000
                    // becomes 3000×4000.
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
                }
            } catch (e: Exception) {
                // Any decode or EXIF failure leaves the base null, which closes the screen in the
                // next step.
                null
            }
            // The result is posted back to the main thread with this screen.
            event.runOnUiThread(RepostRunnable(event, 0))
        }

        /** The loaded image is shown, or the screen closes when it could not be read. */
        @JvmStatic
        fun showLoadedImage(event: RepostEvent) {
            val bitmap = event.originalBitmap
            if (bitmap == null) {
                event.toast(event.getString(R.string.invalid_image_path))
                event.finish()
            } else {
                // Loading fills all three views at once, so any mode can open without loading
                // again.
                event.showImage(bitmap)
            }
        }

        @JvmStatic
        fun cropResult(event: RepostEvent): Any? = event.binding.cropImageView.getCroppedImage()

        @JvmStatic
        fun drawingResult(event: RepostEvent): Any? = event.binding.editorDrawCanvas.getBitmap()

        @JvmStatic
        fun filterResult(event: RepostEvent): Any? {
            val original = event.originalBitmap ?: return null
            // With no filter chosen, the base itself is returned rather than a copy.
            return event.currentFilter?.apply(original) ?: original
        }

        // ---- menu and saving ----

        @JvmStatic
        fun handleMenuItemClick(event: RepostEvent, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.save -> event.prepareBitmap(ACTION_SAVE)
                R.id.menu_save_as -> event.prepareBitmap(ACTION_SAVE_AS)
                R.id.menu_share -> event.prepareBitmap(ACTION_SHARE)
                R.id.menu_edit -> event.prepareBitmap(ACTION_EDIT_WITH)
                else -> return false
            }
            return true
        }

        /** The edited image is ready for the menu action that asked for it. */
        @JvmStatic
        fun onBitmapReady(event: RepostEvent, bitmap: Bitmap) {
            when (event.pendingAction) {
                // A plain save overwrites the source only when it is an existing file.
                // Content-only images are routed to the save-as dialog instead.
                ACTION_SAVE -> if (event.sourcePath.isNotEmpty() && File(event.sourcePath).isFile) {
                    RepostBitmapMapper(event, bitmap, 3).invoke(event.sourcePath)
                } else {
                    event.showSaveAs(bitmap)
                }
                ACTION_SAVE_AS -> event.showSaveAs(bitmap)
                // Share and "edit with" both write a temp copy in the cache rather than touching
                // the source.
                ACTION_SHARE -> RepostBitmapMapper(event, bitmap, 1).invoke(event.tempPath())
                else -> RepostBitmapMapper(event, bitmap, 2).invoke(event.tempPath())
            }
        }

        /** Save as: the path the dialog gave. */
        @JvmStatic
        fun saveAs(event: RepostEvent, bitmap: Bitmap, path: String): Any {
            // This and saveOverOriginal follow the same path through saveBitmap; only the origin
            // of the path differs.
            event.saveBitmap(bitmap, path)
            return Unit
        }

        /** Save: over the original file. */
        @JvmStatic
        fun saveOverOriginal(event: RepostEvent, bitmap: Bitmap, path: String): Any {
            event.saveBitmap(bitmap, path)
            return Unit
        }

        @JvmStatic
        fun shareEdited(event: RepostEvent, bitmap: Bitmap, path: String): Any {
            event.writeTemp(bitmap, path) { event.sharePath(it) }
            return Unit
        }

        @JvmStatic
        fun openEditedInEditor(event: RepostEvent, bitmap: Bitmap, path: String): Any {
            event.writeTemp(bitmap, path) { event.openInEditor(it) }
            return Unit
        }

        /** The write access for [pendingSavePath]; with it the file is written off the main thread. */
        @JvmStatic
        fun onWriteAccessResult(event: RepostEvent, granted: Boolean): Any {
            val bitmap = event.pendingBitmap
            // Denied access, or no bitmap waiting, ends the save silently.
            if (!granted || bitmap == null) return Unit
            val path = event.pendingSavePath
            // Whether to overwrite is decided now, from whether the file exists. That choice
            // controls the temp-file route in writeBitmapFile.
            val overwrite = File(path).exists()
            ensureBackgroundThread(ActivityTask(path, event, bitmap, overwrite))
            return Unit
        }

        /**
         * Off the main thread: the original's EXIF is read first, then the image is written; over an
         * existing file it goes to a temporary file first, so a failed write leaves the original whole.
         */
        @JvmStatic
        fun writeBitmapFile(path: String, event: RepostEvent, bitmap: Bitmap, overwrite: Boolean): Any {
            // The EXIF is read before anything is written, because the original file may be
            // replaced below.
            event.sourceExif = event.readSourceExif()
            // For example, overwriting /x/a.jpg writes to /x/a.jpg.tmp first, while a new file is
            // written directly.
            val file = File(if (overwrite) path + TEMP_SUFFIX else path)
            val write = MultiActionFunction(event, file, bitmap, overwrite)
            // Access was granted in onWriteAccessResult: the file's stream (ValueDispatcher 11) goes to the writer
            val stream = { out: Any? -> out }
            val out = try {
                // Failing to open the stream gives a null out, which saveBitmapToStream treats as
                // a failed write.
                ValueDispatcher(event, FileDirItem(file.absolutePath, file.name), stream, 11).invoke(true)
            } catch (e: Exception) {
                null
            }
            return write.invoke(out) ?: Unit
        }

        @JvmStatic
        fun saveBitmapToStream(event: RepostEvent, file: File, bitmap: Bitmap, overwrite: Boolean, out: OutputStream?): Any {
            // The format is chosen from the real target, not from the temp name: a.png.tmp becomes
            // a.png, giving PNG rather than the JPEG default.
            val target = if (overwrite) file.absolutePath.removeSuffix(TEMP_SUFFIX) else file.absolutePath
            val written = out != null && try {
                // use closes the stream whether or not compress succeeds. A false return from
                // compress counts as failure.
                out.use { bitmap.compress(compressFormat(target), QUALITY, it) }
            } catch (e: Exception) {
                false
            }
            if (!written) {
                // A partial file is removed: the temp file when overwriting, the new file
                // otherwise. The original is never touched.
                event.deleteFileSync(file.absolutePath)
                event.runOnUiThread { event.toast(event.getString(R.string.image_editing_failed)) }
                return Unit
            }
            // The EXIF is written into the file before the rename, so the final file already
            // carries it.
            event.sourceExif?.let { event.writeExif(file.absolutePath, it) }
            // The original is deleted before the rename. If either step reports false, the user
            // sees a failure and the success step is skipped.
            if (overwrite && !(event.deleteFileSync(target) && event.renameFileSync(file.absolutePath, target))) {
                event.runOnUiThread { event.toast(event.getString(R.string.image_editing_failed)) }
                return Unit
            }
            // The success step runs on the main thread with the final path, never the temp name.
            event.runOnUiThread { RepostMapper(event, 4).invoke(target) }
            return Unit
        }

        /** Writes the compressed image to [out], then [callback] gets [path]. */
        @JvmStatic
        fun writeToStream(bytes: ByteArrayOutputStream, callback: (Any?) -> Any?, path: String, out: OutputStream): Any? {
            // use closes the file stream after the in-memory bytes are copied into it.
            out.use { bytes.writeTo(it) }
            return callback(path)
        }

        /** Saved at [path]: the media index learns of it, and the caller gets the file back. */
        @JvmStatic
        fun onSaved(event: RepostEvent, path: String): Any {
            // The saved file is passed on as a File.
            DispatchCall(25, event, File(path)).invoke()
            event.toast(event.getString(R.string.image_edited_successfully))
            // The caller gets a file Uri of the saved image, whichever path it was saved to.
            event.setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(path))))
            event.finish()
            return Unit
        }

        // ---- long presses ----

        /** The action buttons name themselves on a long press. */
        @JvmStatic
        fun handleItemList(event: RepostEvent, buttons: ArrayList<ImageView>): Any {
            // Each listener holds its own button, so the toast names the button that was pressed.
            buttons.forEach { button -> button.setOnLongClickListener(MixedLongClickListener(1, button, event)) }
            return Unit
        }

        @JvmStatic
        fun onActionLongClick(button: ImageView, event: RepostEvent, view: View): Boolean {
            // A button with no content description returns false, letting the long press be
            // handled normally; otherwise the press is consumed.
            val label = button.contentDescription ?: return false
            event.toast(label.toString())
            return true
        }
    }
}
