package com.welbetor.gallery.pro.events

import gallery.dispatch.DispatchCall
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.exifinterface.media.ExifInterface
import app.tasks.MultiCallback
import com.canhub.cropper.CropImageView
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.EventFixWallpaperBinding
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.poser.StripItem
import com.welbetor.genralpart.readme.RadioTeamReadme
import com.welbetor.genralpart.santas.NavigationIcon

/**
 * Sets an image as wallpaper: the image in the cropper (at the screen's aspect ratio or free), a
 * rotate button, and the check mark that asks for the home screen, the lock screen or both. Other
 * apps reach it with SET_WALLPAPER (an image is picked first) or ATTACH_DATA (the image comes along).
 */
class FixWallpaperEvent : PlainEvent() {
    lateinit var binding: EventFixWallpaperBinding
    private var isScreenRatio = true
    private var wallpaperFlag = HOME_SCREEN
    private lateinit var wallpaperManager: WallpaperManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventFixWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.setWallpaperToolbar, NavigationIcon.Arrow)
        binding.setWallpaperToolbar.inflateMenu(R.menu.menu_set_wallpaper)
        binding.setWallpaperToolbar.setOnMenuItemClickListener(MultiCallback(this, 25))
        binding.bottomSetWallpaperActions.bottomSetWallpaperAspectRatio.setOnClickListener(FixWallpaperClickListener(this, 0))
        binding.bottomSetWallpaperActions.bottomSetWallpaperRotate.setOnClickListener(FixWallpaperClickListener(this, 1))
        // The cropper's own asynchronous crop (croppedImageAsync) ends here
        binding.cropImageView.setOnCropImageCompleteListener { _, result -> DispatchCall(9, result, this).invoke() }
        wallpaperManager = WallpaperManager.getInstance(applicationContext)

        @Suppress("DEPRECATION")
        val uri = intent.data ?: intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        when {
            uri != null -> handleImage(uri)
            intent.action == Intent.ACTION_SET_WALLPAPER -> {
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE)
            }
            else -> finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE) {
            val uri = data?.data
            if (resultCode == RESULT_OK && uri != null) {
                handleImage(uri)
            } else {
                finish()
            }
        }
    }

    /** The image is read off the main thread, at most twice the screen's size, turned as its EXIF says. */
    private fun handleImage(uri: Uri) {
        ensureBackgroundThread {
            val bitmap = try {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                val maxSize = 2 * maxOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                var sample = 1
                while (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize) {
                    sample *= 2
                }
                val decoded = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
                val exif = contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
                decoded?.let { it to exif }
            } catch (e: Exception) {
                null
            }
            runOnUiThread {
                if (bitmap == null) {
                    toast(getString(com.welbetor.genralpart.R.string.unknown_error_occurred))
                    finish()
                } else {
                    binding.cropImageView.setImageBitmap(bitmap.first, bitmap.second)
                    setupAspectRatio()
                }
            }
        }
    }

    /** The screen's ratio is the wallpaper's own (its desired size), else the display's. */
    private fun setupAspectRatio() {
        val view = binding.cropImageView
        if (isScreenRatio) {
            var width = wallpaperManager.desiredMinimumWidth
            var height = wallpaperManager.desiredMinimumHeight
            if (width <= 0 || height <= 0) {
                width = resources.displayMetrics.widthPixels
                height = resources.displayMetrics.heightPixels
            }
            view.setAspectRatio(width, height)
        } else {
            view.setFixedAspectRatio(false)
        }
    }

    private fun confirmWallpaper() {
        val items = arrayListOf(
            StripItem(HOME_SCREEN, getString(R.string.home_screen)),
            StripItem(LOCK_SCREEN, getString(R.string.lock_screen)),
            StripItem(BOTH, getString(R.string.home_and_lock_screen))
        )
        RadioTeamReadme(this, items, wallpaperFlag, R.string.set_as_wallpaper) { onWallpaperTargetPicked(this, it) }
    }

    /** The cropped area, scaled to the wallpaper's height, goes to WallpaperManager off the main thread. */
    private fun applyWallpaper(bitmap: Bitmap) {
        toast(getString(R.string.setting_wallpaper))
        ensureBackgroundThread {
            val desiredHeight = wallpaperManager.desiredMinimumHeight
            val scaled = if (desiredHeight > 0 && bitmap.height > 0) {
                val width = (bitmap.width * (desiredHeight.toFloat() / bitmap.height)).toInt().coerceAtLeast(1)
                Bitmap.createScaledBitmap(bitmap, width, desiredHeight, true)
            } else {
                bitmap
            }
            val done = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val which = when (wallpaperFlag) {
                        HOME_SCREEN -> WallpaperManager.FLAG_SYSTEM
                        LOCK_SCREEN -> WallpaperManager.FLAG_LOCK
                        else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                    }
                    wallpaperManager.setBitmap(scaled, null, true, which)
                } else {
                    wallpaperManager.setBitmap(scaled)
                }
                true
            } catch (e: Exception) {
                false
            }
            runOnUiThread {
                if (done) {
                    toast(getString(R.string.wallpaper_set_successfully))
                    setResult(RESULT_OK)
                    finish()
                } else {
                    toast(getString(R.string.set_as_wallpaper_failed))
                }
            }
        }
    }

    companion object {
        private const val PICK_IMAGE = 1
        const val HOME_SCREEN = 0
        const val LOCK_SCREEN = 1
        const val BOTH = 2

        /** Aspect ratio: the screen's, or free. */
        @JvmStatic
        fun onAspectRatioClick(event: FixWallpaperEvent, view: View) {
            event.isScreenRatio = !event.isScreenRatio
            event.setupAspectRatio()
        }

        /** Rotate by a quarter turn. */
        @JvmStatic
        fun onRotateClick(event: FixWallpaperEvent, view: View) {
            event.binding.cropImageView.rotateImage(90)
        }

        @JvmStatic
        fun handleMenuItemClick(event: FixWallpaperEvent, item: MenuItem): Boolean {
            if (item.itemId != R.id.save) {
                return false
            }
            event.confirmWallpaper()
            return true
        }

        /** Home, lock or both was chosen: the cropper crops the framed area, and handleResult takes it on. */
        @JvmStatic
        fun onWallpaperTargetPicked(event: FixWallpaperEvent, value: Any?): Any {
            event.wallpaperFlag = value as? Int ?: HOME_SCREEN
            val cropped = event.binding.cropImageView.getCroppedImage()
            if (cropped == null) {
                event.toast(event.getString(R.string.set_as_wallpaper_failed))
            } else {
                event.applyWallpaper(cropped)
            }
            return Unit
        }

        @JvmStatic
        fun handleResult(result: CropImageView.CropResult, event: FixWallpaperEvent): Any {
            val bitmap = if (result.isSuccessful) result.bitmap ?: result.getBitmap(event) else null
            if (bitmap == null) {
                event.toast(event.getString(R.string.set_as_wallpaper_failed))
            } else {
                event.applyWallpaper(bitmap)
            }
            return Unit
        }
    }
}
