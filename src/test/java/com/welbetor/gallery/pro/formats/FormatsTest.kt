/*
 * Checks how Glide decodes SVG, GIF, AVIF, JPEG XL and PNG files, plus the new-photo job and
 * pinned folder shortcuts, all under Robolectric. Test files are written into DCIM/Camera by file.
 * load runs a Glide request with caching off and returns a Result filled by its listener or its
 * target, while waitFor pumps the main looper until that result arrives. The job test seeds
 * FakeMediaStore through addPhoto, builds JobParameters by reflection and reads the folder table
 * through background. tearDown shuts Glide down and destroys the MyIndexes instance so nothing
 * carries over between tests.
 */
package com.welbetor.gallery.pro.formats

import android.app.Activity
import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.welbetor.gallery.pro.extensions.createActivityShortcut
import com.welbetor.gallery.pro.extensions.directoryDao
import com.welbetor.gallery.pro.extensions.getDirectories
import com.welbetor.gallery.pro.extensions.loadImage
import com.welbetor.gallery.pro.helpers.DIRECTORY
import com.welbetor.gallery.pro.helpers.FakeMediaStore
import com.welbetor.gallery.pro.indexes.MyIndexes
import com.welbetor.gallery.pro.jobs.NewPhotoFetcher
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormatsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val folder get() = File(Environment.getExternalStorageDirectory(), "DCIM/Camera")

    @After
    fun tearDown() {
        Glide.tearDown()
        MyIndexes.destroyInstance()
    }

    @Test
    fun svgDecodesThroughGlideToADrawableOfTheDocumentSize() {
        // The root element's 40x30 size becomes the drawable's intrinsic size.
        val svg = file("drawing.svg", """<svg xmlns="http://www.w3.org/2000/svg" width="40" height="30"><rect width="40" height="30" fill="red"/></svg>""".toByteArray())
        val drawable = load(Glide.with(context).`as`(PictureDrawable::class.java).load(svg)).getOrThrow()
        assertEquals(40 to 30, drawable.intrinsicWidth to drawable.intrinsicHeight)

        // Only a width and a view box: the height follows the box's ratio
        val wide = file("wide.svg", """<svg xmlns="http://www.w3.org/2000/svg" width="100" viewBox="0 0 200 50"/>""".toByteArray())
        // Width 100 with a 200x50 view box gives a height of 100 * 50 / 200 = 25.
        assertEquals(25, load(Glide.with(context).`as`(PictureDrawable::class.java).load(wide)).getOrThrow().intrinsicHeight)
    }

    @Test
    fun svgThumbnailFillsItsCell() {
        val svg = file("cell.svg", """<svg xmlns="http://www.w3.org/2000/svg" width="40" height="30"/>""".toByteArray())
        // The 40x40 layout params give the cell a size to load into; the test only requires that
        // some drawable gets set.
        val cell = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(40, 40) }
        context.loadImage(svg.absolutePath, cell, true, false, false)
        waitFor { cell.drawable != null }
    }

    @Test
    fun gifStreamDecodesAnimatedAndStaysStillWithAnimationsOff() {
        val gif = file("a.gif", GIF)
        // A plain load of the GIF yields a GifDrawable. With GifOptions.DISABLE_ANIMATION the same
        // bytes come back as a single-frame BitmapDrawable.
        val animated = load(Glide.with(context).load(gif))
        assertTrue(animated.getOrThrow() is GifDrawable)
        val still = load(Glide.with(context).load(gif).set(GifOptions.DISABLE_ANIMATION, true))
        assertTrue(still.getOrThrow() is BitmapDrawable)
    }

    @Test
    fun avifAndJpegXlAreRecognisedAndReportedUndecodable() {
        // The bytes carry the avif brand string. The test expects a failed load whose root-cause
        // messages include the AVIF text.
        val avif = file("a.avif", byteArrayOf(0, 0, 0, 0x1C) + "ftypavif".toByteArray() + ByteArray(4) + "mif1miafavif".toByteArray() + ByteArray(64))
        assertTrue(failure(load(Glide.with(context).load(avif))).contains("AVIF images cannot be decoded"))
        // Likewise, the JPEG XL file must fail with its own message rather than be handed to
        // another decoder.
        val jxl = file("a.jxl", byteArrayOf(0xFF.toByte(), 0x0A) + ByteArray(64) { 7 })
        assertTrue(failure(load(Glide.with(context).load(jxl))).contains("JPEG XL images cannot be decoded"))
        // A PNG goes past both and decodes
        val png = file("a.png", ByteArrayOutputStream().also { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        // The 3x2 PNG decodes normally, so its drawable reports width 3.
        assertEquals(3, load(Glide.with(context).load(png)).getOrThrow().intrinsicWidth)
    }

    @Test
    fun newPhotoJobWatchesImagesAndANewPhotoRefreshesTheCachedFolder() {
        // Registered here rather than in a setUp, since only this test reads MediaStore.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        NewPhotoFetcher.scheduleJob(context)
        val scheduler = context.getSystemService(JobScheduler::class.java)!!
        // single fails if scheduling left zero or several pending jobs. The job's first trigger
        // URI must be the external images URI.
        val job = scheduler.allPendingJobs.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, job.triggerContentUris!![0].uri)

        addPhoto("a.jpg")
        // The first scan stores the camera folder with its one photo in the folder table.
        background { context.getDirectories() }
        assertEquals(1, background { context.directoryDao.getAll() }.single { it.path == folder.absolutePath }.mediaCnt)
        // All jobs are cancelled here, so the final isScheduled check passes only if the job's own
        // run scheduled it again.
        scheduler.cancelAll()

        val newPhoto = addPhoto("b.jpg")
        // The service is driven directly with parameters naming the new photo's images URI.
        // onStartJob returning true means the work goes on after it returns, so the test waits
        // until the job reports it is finished.
        val service = Robolectric.setupService(NewPhotoFetcher::class.java)
        assertTrue(service.onStartJob(jobParameters(arrayOf(newPhoto))))
        waitFor { shadowOf(service).isJobFinished }
        // After the job ran, the stored count for the camera folder has risen from 1 to 2.
        assertEquals(2, background { context.directoryDao.getAll() }.single { it.path == folder.absolutePath }.mediaCnt)
        assertTrue(NewPhotoFetcher.isScheduled(context))
    }

    @Test
    fun folderShortcutIsPinnedAndOpensThatFolder() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var done = false
        // The callback sets done, and the final assertion expects it to have run by the time these
        // checks are made.
        createActivityShortcut(activity, folder.absolutePath, ColorDrawable(Color.BLUE)) { done = true }
        val shortcut = activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals("Camera", shortcut.shortLabel.toString())
        // The pinned shortcut is labelled with the folder's last path segment, targets
        // DigitalEvent and carries the folder path under DIRECTORY.
        assertEquals("com.welbetor.gallery.pro.events.DigitalEvent", shortcut.intent!!.component!!.className)
        assertEquals(folder.absolutePath, shortcut.intent!!.getStringExtra(DIRECTORY))
        assertTrue(done)
    }

    private fun file(name: String, bytes: ByteArray): File {
        // Creates DCIM/Camera if needed and overwrites any file of the same name.
        folder.mkdirs()
        return File(folder, name).apply { writeBytes(bytes) }
    }

    private fun addPhoto(name: String): Uri {
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val photo = file(name, jpeg.toByteArray())
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, photo.absolutePath)
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        }
        val row = context.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)!!
        // The insert returns a files URI, and its row id is moved onto the images content URI that
        // the job trigger watches. For example, row id 2 gives the images URI ending in /2.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(row))
    }

    // JobParameters has no public constructor: the one the system uses, with the changed URIs
    private fun jobParameters(uris: Array<Uri>): JobParameters {
        // Takes the constructor with the most parameters, on the assumption that it is the one
        // that accepts the triggered URIs.
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        // Each parameter gets a value by type: the URI array gets the new URIs, primitives get
        // zero or false, and every other type gets null.
        val args = constructor.parameterTypes.map {
            when (it) {
                Array<Uri>::class.java -> uris
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        // The constructor is not public, so it is made accessible before newInstance.
        constructor.isAccessible = true
        return constructor.newInstance(*args.toTypedArray()) as JobParameters
    }

    private fun <T : Any> load(request: RequestBuilder<T>): Result<T> {
        var result: Result<T>? = null
        // Both caches are off, so each call decodes the file again instead of reusing an earlier
        // result.
        request.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .listener(object : RequestListener<T> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
                    result = Result.failure(e ?: GlideException("no cause"))
                    return false
                }

                // Returning false passes the resource on to the target, whose callback records the
                // success.
                override fun onResourceReady(resource: T, model: Any, target: Target<T>, dataSource: DataSource, isFirstResource: Boolean) = false
            })
            .into(object : CustomTarget<T>() {
                override fun onResourceReady(resource: T, transition: Transition<in T>?) {
                    result = Result.success(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        // Glide delivers results on the main thread, so the main looper must be pumped until one
        // of the callbacks has run.
        waitFor { result != null }
        return result!!
    }

    private fun failure(result: Result<*>): String =
        (result.exceptionOrNull() as GlideException).rootCauses.joinToString { it.message.orEmpty() }

    private fun waitFor(condition: () -> Boolean) {
        // Checks first, then idles the looper and sleeps 10 ms, for up to 20 seconds. The closing
        // assertion fails with "timed out" if the condition never held.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    private fun <T> background(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching captures an exception on the worker thread and getOrThrow rethrows it here,
        // so a failure inside block fails the test.
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    companion object {
        // A 1x1 GIF89a
        private val GIF = intArrayOf(
            0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00, 0x01, 0x00, 0x80, 0x00, 0x00, 0xFF, 0xFF, 0xFF,
            0x00, 0x00, 0x00, 0x21, 0xF9, 0x04, 0x00, 0x00, 0x00, 0x00, 0x00, 0x2C, 0x00, 0x00, 0x00, 0x00,
            0x01, 0x00, 0x01, 0x00, 0x00, 0x02, 0x02, 0x44, 0x01, 0x00, 0x3B,
        ).map { it.toByte() }.toByteArray()
    }
}
