/*
 * Exercises the full-screen viewer LookEvent under Robolectric on five 4 by 4 JPEGs, img1 to img5,
 * sorted by name so that images[i] is pager page i. start opens the viewer on one file's path and
 * waits for the pager adapter and the current page fragment. Tests then press bottom actions or
 * menu items, answer dialogs, and check the file on disk, its EXIF data, favourites or the pager
 * position. Timed features run on the main looper's fake clock, which idle, tick and waitFor move
 * forward.
 */
package com.welbetor.gallery.pro.events

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.getFavoritePaths
import com.welbetor.gallery.pro.extensions.recycleBinPath
import com.welbetor.gallery.pro.helpers.FakeMediaStore
import com.welbetor.gallery.pro.helpers.PATH
import com.welbetor.gallery.pro.helpers.SORT_BY_NAME
import com.welbetor.gallery.pro.indexes.MyIndexes
import com.welbetor.gallery.pro.rubble.AdRubble
import com.welbetor.gallery.pro.rubble.PhotoRubble
import com.welbetor.gallery.pro.rubble.VideoRubble
import java.io.File
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LookEventTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var camera: File
    private lateinit var images: List<File>
    /**
     * Kept from start so a test can pause and resume the same activity.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<LookEvent>

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        camera = File(Environment.getExternalStorageDirectory(), "DCIM/Camera")
        // Names img1.jpg to img5.jpg, so name order matches index order.
        images = (1..5).map { addImage(camera, "img$it.jpg") }
        app.config.sorting = SORT_BY_NAME
        // Storage permissions, storage registered as external, and the all-files app op allowed
        // for this uid, so the viewer may read and write the folder.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @After
    fun tearDown() {
        // FirebaseRemoteConfig.getInstance() is shared across tests, so the default interval that
        // the ad test changes is set back to 0.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("full_screen_native_pager_interval" to 0L))
        MyIndexes.destroyInstance()
    }

    @Test
    fun opensOnTheThirdImageAndSwipesToTheFourth() {
        val event = start(images[2])
        // images[2] is img3.jpg, on page index 2.
        assertEquals(2, event.binding.viewPager.currentItem)
        assertEquals("img3.jpg", event.binding.mediumViewerToolbar.title)
        assertEquals(images[2].absolutePath, (page(event) as PhotoRubble).medium.path)
        // Without smooth scrolling, the page change only needs the main looper drained.
        event.binding.viewPager.setCurrentItem(3, false)
        idle()
        assertEquals(images[3].absolutePath, event.mPath)
        assertEquals("img4.jpg", event.binding.mediumViewerToolbar.title)
    }

    @Test
    fun rotateRightSavesTheOrientation() {
        val event = start(images[0])
        event.binding.bottomActions.bottomRotate.performClick()
        // One turn right stores 90 degrees in the file's EXIF orientation.
        waitFor { ExifInterface(images[0].absolutePath).rotationDegrees == 90 }
    }

    @Test
    fun resizeSavesAHalfSizeCopyAfterWriteAccess() {
        val event = start(images[0])
        val size = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Reads the bounds only: the fixture is 4 pixels wide, so the half width typed below is 2.
        android.graphics.BitmapFactory.decodeFile(images[0].absolutePath, size)
        event.binding.bottomActions.bottomResize.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.widget.EditText>(R.id.resize_image_width)!!.apply { requestFocus() }.setText("${size.outWidth / 2}")
        // The copy is named half, so it appears as half.jpg in the same folder.
        dialog.findViewById<android.widget.EditText>(R.id.filename_value)!!.setText("half")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val copy = File(camera, "half.jpg")
        val written = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A missing or half-written file gives no positive width, so polling ends only once the
        // copy decodes.
        waitFor { android.graphics.BitmapFactory.decodeFile(copy.absolutePath, written); written.outWidth > 0 }
        assertEquals(size.outWidth / 2, written.outWidth)
    }

    @Test
    fun deleteMovesTheFileToTheRecycleBinAndShowsTheNext() {
        val event = start(images[1])
        event.binding.bottomActions.bottomDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deleting img2 leaves four media.
        waitFor { event.mMedia.size == 4 }
        assertFalse(images[1].exists())
        // The recycle bin keeps the file under its full original path appended to recycleBinPath.
        assertTrue(File(app.recycleBinPath + images[1].absolutePath).exists())
        // The viewer moves on to the next file, img3, rather than back.
        assertEquals(images[2].absolutePath, event.mPath)
        assertEquals("img3.jpg", event.binding.mediumViewerToolbar.title)
    }

    @Test
    fun favouriteToggles() {
        val event = start(images[0])
        event.binding.bottomActions.bottomFavorite.performClick()
        waitFor { images[0].absolutePath in favourites() }
        // The viewer's own medium follows each toggle, as well as the database.
        assertTrue(event.currentMedium!!.isFavorite)
        event.binding.bottomActions.bottomFavorite.performClick()
        waitFor { images[0].absolutePath !in favourites() }
        assertFalse(event.currentMedium!!.isFavorite)
    }

    @Test
    fun propertiesShowTheFileDetailsAndLongPressSaysWhatItDoes() {
        val event = start(images[0])
        event.binding.bottomActions.bottomProperties.performClick()
        // The properties dialog is awaited; its texts then include the file name and the folder
        // path.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = allTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), "img1.jpg" in texts)
        assertTrue(texts.toString(), camera.absolutePath in texts)
        event.binding.bottomActions.bottomProperties.performLongClick()
        // A long press on a bottom action toasts its content description.
        assertEquals(event.binding.bottomActions.bottomProperties.contentDescription, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareStartsAChooserWithTheFileUri() {
        val event = start(images[0])
        event.binding.bottomActions.bottomShare.performClick()
        var started: Intent? = null
        // Polled, since the chooser may be started after background work.
        waitFor { started = shadowOf(event).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        val send = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream Uri is checked only by the ending of its file name.
        assertTrue(uri.toString(), uri.toString().endsWith("img1.jpg"))
    }

    @Test
    fun slideshowAdvancesAndStopsAtTheEndUnlessLoopIsOn() {
        // With an interval of 1, each tick of 1000 ms advances the slideshow one page.
        app.config.slideshowInterval = 1
        val event = start(images[3])
        event.binding.bottomActions.bottomSlideshow.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(event.isSlideshowActive)
        // Starting on img4, the first tick shows img5; the second finds no next page and stops the
        // slideshow there.
        tick()
        assertEquals(images[4].absolutePath, event.mPath)
        tick()
        assertFalse(event.isSlideshowActive)
        assertEquals(images[4].absolutePath, event.mPath)

        app.config.loopSlideshow = true
        event.binding.bottomActions.bottomSlideshow.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // With looping on, the next tick from img5 wraps to img1 and the slideshow keeps running.
        tick()
        assertEquals(images[0].absolutePath, event.mPath)
        assertTrue(event.isSlideshowActive)
    }

    @Test
    fun aVideoPagePlaysPausesAndSeeks() {
        val video = File(camera, "clip.mp4").apply { writeBytes(ByteArray(64) { 1 }) }
        // ShadowMediaPlayer reports a 60 000 ms duration with no preparation delay for this path,
        // shown as 01:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.absolutePath), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val event = start(video)
        val page = page(event) as VideoRubble
        waitFor { page.isPrepared }
        val time = page.binding.bottomVideoTimeHolder
        assertEquals("01:00", time.videoDuration.text.toString())
        time.videoTogglePlayPause.performClick()
        assertTrue(page.isPlaying && page.player!!.isPlaying)
        time.videoTogglePlayPause.performClick()
        assertFalse(page.isPlaying || page.player!!.isPlaying)
        // Seeks to 0 first, so the jump below is measured from the start.
        page.player!!.seekTo(0)
        idle()
        time.videoDuration.performClick()
        idle()
        // A tap on the duration text moves playback to 10 000 ms, shown as 00:10.
        assertEquals(10_000, page.player!!.currentPosition)
        assertEquals("00:10", time.videoCurrTime.text.toString())
    }

    @Test
    fun withAdInterval2AnAdPageSitsBetweenMediaAndIsPassedOnNoFill() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("full_screen_native_pager_interval" to 2L))
        val event = Robolectric.buildActivity(LookEvent::class.java, Intent(app, LookEvent::class.java).putExtra(PATH, images[0].absolutePath)).setup().get()
        waitFor { event.pagerAdapter != null }
        // With interval 2 and five media, the ad pages are expected at positions 2 and 5.
        assertEquals(setOf(2, 5), event.adsPositions)
        assertTrue(event.pagerAdapter!!.getItem(2) is AdRubble)
        event.binding.viewPager.setCurrentItem(1, false)
        // The ad at position 2 gets no fill and is removed, so page 2 becomes img3, which is
        // images[2].
        waitFor { 2 !in event.adsPositions }
        event.binding.viewPager.setCurrentItem(2, false)
        idle()
        assertEquals(images[2].absolutePath, event.mPath)
        assertTrue(page(event) is PhotoRubble)
    }

    @Test
    fun bottomActionsShowAsManageNichenuReadmeSets() {
        val event = start(images[0])
        assertTrue(event.binding.bottomActions.bottomShare.visibility == android.view.View.VISIBLE)
        // As the settings open it
        com.welbetor.gallery.pro.readme.ManageNichenuReadme(event) {}
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.widget.CheckBox>(com.welbetor.gallery.pro.R.id.manage_bottom_actions_share)!!.isChecked = false
        dialog.findViewById<android.widget.CheckBox>(com.welbetor.gallery.pro.R.id.manage_bottom_actions_rotate)!!.isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Pause then resume applies the saved choice to the bottom actions.
        controller.pause().resume()
        assertEquals(android.view.View.GONE, event.binding.bottomActions.bottomShare.visibility)
        assertEquals(android.view.View.VISIBLE, event.binding.bottomActions.bottomRotate.visibility)
    }

    @Test
    fun renameShowsTheNewNameAndDeleteThenWorks() {
        val event = start(images[0])
        event.binding.bottomActions.bottomRename.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.widget.EditText>(com.welbetor.genralpart.R.id.rename_item_name)!!.setText("renamed")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The toolbar title follows the rename and keeps .jpg.
        waitFor { event.binding.mediumViewerToolbar.title == "renamed.jpg" }
        event.binding.bottomActions.bottomDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { event.mMedia.size == 4 }
        // The delete acts on the renamed file, so the viewer holds the new path.
        assertFalse(File(camera, "renamed.jpg").exists())
    }

    @Test
    fun rotateRightThenLeftLeavesTheOrientationAt0() {
        val event = start(images[0])
        event.binding.bottomActions.bottomRotate.performClick()
        waitFor { ExifInterface(images[0].absolutePath).rotationDegrees == 90 }
        // the jobs are left to end: a file read while it is written shows no orientation (0)
        event.binding.mediumViewerToolbar.menu.performIdentifierAction(R.id.menu_rotate_left, 0)
        Thread.sleep(1500)
        // Turning left from 90 gives 0; the one-eighty turn below then gives 180 from 0.
        assertEquals(0, ExifInterface(images[0].absolutePath).rotationDegrees)
        event.binding.mediumViewerToolbar.menu.performIdentifierAction(R.id.menu_rotate_one_eighty, 0)
        Thread.sleep(1500)
        assertEquals(180, ExifInterface(images[0].absolutePath).rotationDegrees)
    }

    @Test
    fun slideshowFromTheGridMovesOnByItself() {
        app.config.slideshowInterval = 1
        // SLIDESHOW_START_ON_ENTER starts the slideshow with the viewer, with no dialog to
        // confirm.
        val intent = Intent(app, LookEvent::class.java).putExtra(PATH, images[0].absolutePath).putExtra(DigitalEvent.SLIDESHOW_START_ON_ENTER, true)
        val event = Robolectric.buildActivity(LookEvent::class.java, intent).setup().get()
        waitFor { event.isSlideshowActive }
        tick()
        // One tick from img1 shows img2.
        assertEquals(images[1].absolutePath, event.mPath)
    }

    private fun start(file: File): LookEvent {
        // As the media grid opens it: the medium's path in PATH
        val intent = Intent(app, LookEvent::class.java).putExtra(PATH, file.absolutePath)
        controller = Robolectric.buildActivity(LookEvent::class.java, intent).setup()
        val event = controller.get()
        // Both the adapter and the fragment of the current page must exist before a test reads
        // them.
        waitFor { event.pagerAdapter != null && page(event) != null }
        return event
    }

    /**
     * Null until the adapter exists and the current page's fragment has been created.
     */
    private fun page(event: LookEvent) = event.pagerAdapter?.getCurrentFragment(event.binding.viewPager.currentItem)

    // The database refuses the main thread
    private fun favourites() = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<String>> { app.getFavoritePaths() }.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Moves the main looper's clock 1000 ms forward and runs whatever falls due, such as a
     * slideshow step.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

    /**
     * Collects every TextView's text depth first, whether visible or not and even when empty.
     */
    private fun allTexts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to 10 s, draining the main looper before each check.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Writes a real 4 by 4 JPEG and returns the file; no MediaStore row is added.
     */
    private fun addImage(folder: File, name: String): File {
        folder.mkdirs()
        val file = File(folder, name)
        file.outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        return file
    }
}
