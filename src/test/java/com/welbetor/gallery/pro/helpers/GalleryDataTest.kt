/*
 * Exercises the gallery's data layer against FakeMediaStore under Robolectric: folder scanning,
 * per-folder media, hidden, excluded and included folders, the recycle bin, favourites, the widget
 * table and folder thumbnails. addFile writes a real file and, when given a media type, a matching
 * MediaStore row, so tests can also place files that have no row at all. Every database call goes
 * through background, which runs it on a worker thread and rethrows any failure. tearDown destroys
 * the MyIndexes instance, and the favourite test also does so mid-test to check what outlasts it.
 */
package com.welbetor.gallery.pro.helpers

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.widget.ImageView
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.getCachedDirectories
import com.welbetor.gallery.pro.extensions.getDirectories
import com.welbetor.gallery.pro.extensions.getFavoritePaths
import com.welbetor.gallery.pro.extensions.getMedia
import com.welbetor.gallery.pro.extensions.loadFolderThumbnail
import com.welbetor.gallery.pro.extensions.movePathsInRecycleBin
import com.welbetor.gallery.pro.extensions.recycleBinPath
import com.welbetor.gallery.pro.extensions.restoreRecycleBinPaths
import com.welbetor.gallery.pro.extensions.updateFavorite
import com.welbetor.gallery.pro.extensions.widgetsDB
import com.welbetor.gallery.pro.indexes.MyIndexes
import com.welbetor.gallery.pro.poser.Widget
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryDataTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var camera: File

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        camera = File(Environment.getExternalStorageDirectory(), "DCIM/Camera")
    }

    @After
    fun tearDown() {
        MyIndexes.destroyInstance()
    }

    @Test
    fun foldersAndMediaComeBackWithCountsTypesDatesAndSizes() {
        // The taken date is in milliseconds and is stored in a.jpg's row.
        val photo = addFile(camera, "a.jpg", jpeg(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, dateTaken = 1_600_000_000_000L)
        val exifPhoto = addFile(camera, "b.jpg", jpeg(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        // b.jpg has no taken date in its row, only an EXIF original date, which the test expects
        // back as its taken time.
        ExifInterface(exifPhoto.absolutePath).apply {
            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2020:05:17 10:20:30")
            saveAttributes()
        }
        // The 300 bytes only give the video a size. A duration of 65_000 ms is expected back as
        // videoDuration 65, so whole seconds.
        val video = addFile(camera, "c.mp4", ByteArray(300) { 1 }, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, duration = 65_000L)
        // A GIF89a header followed by zero bytes, stored with the image media type yet expected to
        // be typed as a GIF.
        val gif = addFile(camera, "d.gif", "GIF89a".toByteArray() + ByteArray(20), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        val screens = File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots")
        addFile(screens, "s.png", ByteArray(50) { 2 }, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        // Moving a.jpg's modification time a minute ahead makes it the newest file, and the
        // folder's thumbnail is expected to be that file.
        photo.setLastModified(System.currentTimeMillis() + 60_000L)

        val dirs = background { context.getDirectories() }
        // Sorting by count and then reversing puts Camera (4 files) before Screenshots (1), giving
        // a fixed order to compare.
        assertEquals(listOf(camera.absolutePath to 4, screens.absolutePath to 1), dirs.map { it.path to it.mediaCnt }.sortedBy { it.second }.reversed())
        val cameraDir = dirs.first { it.path == camera.absolutePath }
        assertEquals(photo.absolutePath, cameraDir.tmb)
        // The folder's types value is a bitmask combining all three kinds found in it.
        assertEquals(TYPE_IMAGES or TYPE_VIDEOS or TYPE_GIFS, cameraDir.types)
        // The folders just scanned must also be the ones the cache returns.
        assertEquals(dirs.map { it.path }.toSet(), background { context.getCachedDirectories() }.map { it.path }.toSet())

        val media = background { context.getMedia(camera.absolutePath) }.associateBy { it.name }
        assertEquals(mapOf("a.jpg" to TYPE_IMAGES, "b.jpg" to TYPE_IMAGES, "c.mp4" to TYPE_VIDEOS, "d.gif" to TYPE_GIFS), media.mapValues { it.value.type })
        assertEquals(1_600_000_000_000L, media["a.jpg"]!!.taken)
        // The EXIF date is parsed in the JVM's default time zone, so the expected milliseconds
        // match a local-time reading.
        assertEquals(SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse("2020:05:17 10:20:30")!!.time, media["b.jpg"]!!.taken)
        assertEquals(video.length(), media["c.mp4"]!!.size)
        assertEquals(gif.length(), media["d.gif"]!!.size)
        assertEquals(65, media["c.mp4"]!!.videoDuration)
    }

    @Test
    fun folderWithNomediaIsHiddenUntilHiddenItemsAreShown() {
        val secret = File(Environment.getExternalStorageDirectory(), "Secret")
        // MediaStore does not index a folder with .nomedia, so its files go in without a row
        addFile(secret, "p.jpg", jpeg(), null)
        // The .nomedia file marks the folder as hidden. It is only listed once showHiddenMedia is
        // on, and then its single file is counted.
        File(secret, NOMEDIA).createNewFile()

        assertFalse(background { context.getDirectories() }.any { it.path == secret.absolutePath })
        context.config.showHiddenMedia = true
        assertEquals(1, background { context.getDirectories() }.first { it.path == secret.absolutePath }.mediaCnt)
    }

    @Test
    fun excludedFolderIsLeftOutAndIncludedOneComesIn() {
        addFile(camera, "a.jpg", jpeg(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        val scans = File(Environment.getExternalStorageDirectory(), "Documents/Scans")
        // scan.jpg has no MediaStore row, so its folder appears only once it is added as an
        // included folder.
        addFile(scans, "scan.jpg", jpeg(), null)

        assertEquals(listOf(camera.absolutePath), background { context.getDirectories() }.map { it.path })
        // Excluding Camera and including Scans swaps which single folder the scan lists.
        context.config.addExcludedFolder(camera.absolutePath)
        context.config.addIncludedFolder(scans.absolutePath)
        assertEquals(listOf(scans.absolutePath), background { context.getDirectories() }.map { it.path })
    }

    @Test
    fun deletedMediumGoesToRecycleBinAndIsRestored() {
        val photo = addFile(camera, "a.jpg", jpeg(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        addFile(camera, "b.jpg", jpeg(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        background { context.getDirectories() }

        // The move returns true and removes the file from its folder. The recycle-bin entry's path
        // is recycleBinPath followed by the original absolute path, and its deletion time is
        // positive.
        assertTrue(background { context.movePathsInRecycleBin(listOf(photo.absolutePath)) })
        assertFalse(photo.exists())
        assertEquals(listOf("b.jpg"), background { context.getMedia(camera.absolutePath) }.map { it.name })
        val deleted = background { context.getMedia(RECYCLE_BIN) }.single()
        assertEquals(context.recycleBinPath + photo.absolutePath, deleted.path)
        assertTrue(deleted.deletedTS > 0)
        val dirs = background { context.getDirectories() }
        // After the move, Camera counts 1 and a recycle-bin folder counts the 1 deleted file.
        assertEquals(1, dirs.first { it.path == camera.absolutePath }.mediaCnt)
        assertEquals(1, dirs.first { it.isRecycleBin() }.mediaCnt)

        // Restoring by the recycle-bin path puts a.jpg back in Camera and leaves the bin empty.
        assertTrue(background { context.restoreRecycleBinPaths(listOf(deleted.path)) })
        assertTrue(photo.exists())
        assertEquals(listOf("a.jpg", "b.jpg"), background { context.getMedia(camera.absolutePath) }.map { it.name }.sorted())
        assertTrue(background { context.getMedia(RECYCLE_BIN) }.isEmpty())
    }

    @Test
    fun favouriteIsKeptAcrossReopeningTheDatabase() {
        val photo = addFile(camera, "a.jpg", jpeg(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        background {
            context.getMedia(camera.absolutePath)
            // Flags the photo in the same worker call, after getMedia has listed its folder.
            context.updateFavorite(photo.absolutePath, true)
        }
        // Destroying the instance between the write and the reads means the favourite must come
        // back from storage, not from the earlier instance.
        MyIndexes.destroyInstance()

        assertEquals(listOf(photo.absolutePath), background { context.getFavoritePaths() })
        assertTrue(background { context.getMedia(camera.absolutePath) }.single().isFavorite)
        // FAVORITES is passed as a folder path and lists only the flagged photo.
        assertEquals(listOf(photo.absolutePath), background { context.getMedia(FAVORITES) }.map { it.path })
    }

    @Test
    fun widgetDaoStoresListsAndDeletesAWidgetsFolder() {
        val dao = context.widgetsDB
        background {
            dao.insertOrUpdate(Widget(null, 7, camera.absolutePath))
            dao.insertOrUpdate(Widget(null, 8, "/storage/emulated/0/Pictures"))
        }
        assertEquals(mapOf(7 to camera.absolutePath, 8 to "/storage/emulated/0/Pictures"), background { dao.getWidgets() }.associate { it.widgetId to it.folderPath })

        // Inserting again for widget id 7 replaces its folder instead of adding a second row, as
        // the final single-entry list shows.
        background { dao.insertOrUpdate(Widget(null, 7, "/storage/emulated/0/Movies")) }
        background { dao.deleteWidgetId(8) }
        assertEquals(listOf(7 to "/storage/emulated/0/Movies"), background { dao.getWidgets() }.map { it.widgetId to it.folderPath })
    }

    @Test
    fun folderThumbnailIsLoadedIntoItsView() {
        addFile(camera, "a.jpg", jpeg(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        context.config.folderStyle = FOLDER_STYLE_ROUNDED_CORNERS
        val dir = background { context.getDirectories() }.single()
        // Laying the view out at 64x64 gives the loader a target size, with the rounded-corner
        // folder style set above in effect.
        val view = ImageView(context).apply { layout(0, 0, 64, 64) }

        context.loadFolderThumbnail(dir, view)
        // Polls for up to 10 seconds, idling the main looper each round, since the thumbnail
        // arrives on the main thread.
        val deadline = System.currentTimeMillis() + 10_000L
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(view.drawable != null)
    }

    private fun addFile(folder: File, name: String, bytes: ByteArray, mediaType: Int?, dateTaken: Long? = null, duration: Long? = null): File {
        folder.mkdirs()
        val file = File(folder, name).apply { writeBytes(bytes) }
        // With no media type only the file is written, which mirrors a folder MediaStore has not
        // indexed.
        if (mediaType != null) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
                put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType)
                // The taken date and duration columns are added only when given, so other rows
                // leave them null.
                dateTaken?.let { put(MediaStore.MediaColumns.DATE_TAKEN, it) }
                duration?.let { put(MediaStore.MediaColumns.DURATION, it) }
            }
            context.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
        }
        return file
    }

    private fun jpeg(): ByteArray {
        val out = ByteArrayOutputStream()
        // A 4x4 bitmap compressed as a JPEG at quality 90 gives a small, valid image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }

    // Room refuses the main thread, as the app's screens do their data work off it
    private fun <T> background(block: () -> T): T {
        var result: Result<T>? = null
        // The worker thread's exception is held by runCatching, and getOrThrow rethrows it on the
        // test thread.
        Thread { result = runCatching(block) }.apply {
            start()
            join()
        }
        return result!!.getOrThrow()
    }
}
