/*
 * Drives the media grid activity DigitalEvent end to end under Robolectric against a fake
 * MediaStore. Each test starts from five files in DCIM/Camera created in setUp and opens the grid
 * with start. It then acts as a user would: menu clicks through DigitalEvent.handleMenuItemClick,
 * selection by long click and click on laid-out cells, action-mode commands through
 * converter.actionItemPressed, and dialog buttons. Background work is awaited with waitFor, which
 * polls its condition while draining the main looper. Every grid assertion therefore reads state
 * the app has posted back to the main thread.
 */
package com.welbetor.gallery.pro.events

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.extensions.favoritesDB
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.DIRECTORY
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.gallery.pro.helpers.FakeMediaStore
import com.welbetor.gallery.pro.indexes.MyIndexes
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.poser.ThumbnailSection
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DigitalEventTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = Environment.getExternalStorageDirectory()
    private lateinit var camera: File

    /**
     * Last-modified times are 1 to 5 days after the epoch, one day per file, so date sorting and
     * daily grouping have a fixed outcome: a 3, b 1, c 2, d 4, e 5.
     */
    @Before
    fun setUp() {
        // Registers FakeMediaStore under the MediaStore authority, so the inserts in register and
        // the app's media queries both reach it.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        camera = File(storage, "DCIM/Camera")
        addImage("a.jpg", 3 * DAY)
        addImage("b.jpg", 1 * DAY)
        // Only a.jpg and b.jpg are real JPEGs; c.gif, d.mp4 and e.dng are 64 counting bytes with a
        // media type, plus a 65 000 ms duration for d.mp4.
        addFile("c.gif", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 2 * DAY, 0)
        addFile("d.mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 4 * DAY, 65_000)
        addFile("e.dng", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 5 * DAY, 0)
        // Native decoding through a descriptor fills its JNI class cache here, on the main thread:
        // begun on a worker, that aborts the test JVM.
        File(camera, "a.jpg").inputStream().use { BitmapFactory.decodeFileDescriptor(it.fd) }
    }

    @After
    fun tearDown() {
        // Drops the MyIndexes instance so no state from this test reaches the next one.
        MyIndexes.destroyInstance()
    }

    @Test
    fun sortingByDateAndFilteringToVideosChangeTheList() {
        val event = start()
        DigitalEvent.handleMenuItemClick(event, event.binding.mediaToolbar.menu.findItem(R.id.sort))
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The radio buttons are set directly; nothing is applied until the positive button is
        // clicked.
        dialog.findViewById<RadioButton>(R.id.sorting_dialog_radio_last_modified)!!.isChecked = true
        dialog.findViewById<RadioButton>(R.id.sorting_dialog_radio_descending)!!.isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Descending by last modified: e at 5 days, then d 4, a 3, c 2, b 1.
        waitFor { names(event) == listOf("e.dng", "d.mp4", "a.jpg", "c.gif", "b.jpg") }
        DigitalEvent.handleMenuItemClick(event, event.binding.mediaToolbar.menu.findItem(R.id.filter))
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Unchecking images, GIFs and RAWs leaves videos as the only kind, so only d.mp4 stays.
        listOf(R.id.filter_media_images, R.id.filter_media_gifs, R.id.filter_media_raws).forEach {
            dialog.findViewById<android.widget.CheckBox>(it)!!.isChecked = false
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { names(event) == listOf("d.mp4") }
    }

    @Test
    fun groupingByDateShowsHeaders() {
        val event = start()
        DigitalEvent.handleMenuItemClick(event, event.binding.mediaToolbar.menu.findItem(R.id.group))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val label = app.getString(R.string.by_last_modified_daily)
        // The option is picked by its label text, not by its position in the group.
        val group = dialog.findViewById<android.widget.RadioGroup>(com.welbetor.genralpart.R.id.dialog_radio_group)!!
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == label }.performClick()
        // Each file was modified on a different day, so daily grouping gives five ThumbnailSection
        // headers, one before each medium.
        waitFor { event.media.count { it is ThumbnailSection } == 5 }
        assertTrue(event.media.first() is ThumbnailSection)
        // Cells come in adapter order, so the first laid-out view is the header for media[0].
        val header = cellViews(event).first()
        assertEquals((event.media.first() as ThumbnailSection).title, (header as TextView).text.toString())
    }

    @Test
    fun renameOne() {
        val event = start()
        select(event, "b.jpg")
        event.converter!!.actionItemPressed(R.id.cab_rename)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(com.welbetor.genralpart.R.id.rename_item_name)!!.setText("beach")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The name is typed without an extension and comes back with the old one: beach becomes
        // beach.jpg.
        waitFor { "beach.jpg" in names(event) && "b.jpg" !in names(event) }
        assertTrue(File(camera, "beach.jpg").exists())
    }

    @Test
    fun markAFavourite() {
        val event = start()
        select(event, "a.jpg")
        event.converter!!.actionItemPressed(R.id.cab_add_to_favorites)
        var favorites = listOf<String>()
        // The favourites database is read on a short-lived thread that is joined at once, not on
        // the main thread, and the read is retried until a.jpg shows up.
        waitFor { Thread { favorites = event.favoritesDB.getFavoriteRawPaths() }.apply { start() }.join(); File(camera, "a.jpg").absolutePath in favorites }
        // The star in the cell changes after the database write, so it is awaited on its own.
        waitFor { cells(event).getValue("a.jpg").findViewById<View>(R.id.favorite)!!.visibility == View.VISIBLE }
    }

    @Test
    fun fixingTheDateTakenReadsItFromTheExifAndSaysSo() {
        val event = start()
        ExifInterface(File(camera, "a.jpg").absolutePath).apply {
            // The date is written after the grid has loaded; the fix command reads it from the
            // file and reports success in a toast.
            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2020:05:04 03:02:01")
            saveAttributes()
        }
        select(event, "a.jpg")
        event.converter!!.actionItemPressed(R.id.cab_fix_date_taken)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.dates_fixed_successfully) }
    }

    @Test
    fun tappingAnItemStartsTheViewerThere() {
        val event = start()
        // With no selection active, a click opens the viewer instead of toggling a selection.
        cells(event).getValue("c.gif").performClick()
        val started = shadowOf(event).nextStartedActivity
        assertEquals("com.welbetor.gallery.pro.events.LookEvent", started.component!!.className)
        assertEquals(File(camera, "c.gif").absolutePath, started.getStringExtra(DigitalEvent.PATH))
        assertEquals(camera.absolutePath, started.getStringExtra(DIRECTORY))
    }

    @Test
    fun deleteGoesToTheRecycleBinAndRestoreBringsItBack() {
        val event = start()
        // Precondition: the default config sends deletes to the recycle bin.
        assertTrue(app.config.useRecycleBin)
        select(event, "a.jpg", "b.jpg")
        event.converter!!.actionItemPressed(R.id.cab_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { names(event).toSet() == setOf("c.gif", "d.mp4", "e.dng") }
        assertTrue(!File(camera, "a.jpg").exists())
        // Opens the grid on the recycle bin path and waits for exactly the two deleted files.
        val bin = start(RECYCLE_BIN, 2)
        assertEquals(setOf("a.jpg", "b.jpg"), names(bin).toSet())
        select(bin, "a.jpg", "b.jpg")
        bin.converter!!.actionItemPressed(R.id.cab_restore_recycle_bin_files)
        waitFor { names(bin).isEmpty() && File(camera, "a.jpg").exists() && File(camera, "b.jpg").exists() }
        // A fresh grid on Camera shows the two restored files beside the three untouched ones.
        assertEquals(setOf("a.jpg", "b.jpg", "c.gif", "d.mp4", "e.dng"), names(start()).toSet())
    }

    @Test
    fun copyAndMoveToAnotherFolder() {
        val trips = File(storage, "Pictures/Trips")
        // A second folder with one image, so the folder picker has Trips to offer.
        addImage("t.jpg", DAY, trips)
        // Gives the storage volume free blocks, so a free-space query on storage reports room.
        org.robolectric.shadows.ShadowStatFs.registerStats(storage, 100_000, 100_000, 100_000)
        val event = start()
        select(event, "a.jpg")
        event.converter!!.actionItemPressed(R.id.cab_copy_to)
        pickFolder("Trips")
        waitFor { File(trips, "a.jpg").exists() }
        // Copying leaves the source in place; the move below must remove it.
        assertTrue(File(camera, "a.jpg").exists())
        select(event, "b.jpg")
        event.converter!!.actionItemPressed(R.id.cab_move_to)
        pickFolder("Trips")
        waitFor { File(trips, "b.jpg").exists() && !File(camera, "b.jpg").exists() }
    }

    @Test
    fun resizeTwoImagesByHalf() {
        val event = start()
        select(event, "a.jpg", "b.jpg")
        event.converter!!.actionItemPressed(R.id.cab_resize)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.resize_factor_edit_text)!!.setText("50")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A factor of 50 percent on the 40 by 30 fixture gives 20 by 15 for both files.
        waitFor { listOf("a.jpg", "b.jpg").all { size(File(camera, it)) == 20 to 15 } }
    }

    @Test
    fun aVideoShowsItsNameAndDuration() {
        // Set before start, so the first binding of the cells already sees it.
        app.config.showThumbnailVideoDuration = true
        val event = start()
        // 65 000 ms is 65 seconds, shown as 1:05.
        assertEquals("1:05", cells(event).getValue("d.mp4").shownText(R.id.video_duration))
        assertEquals("d.mp4", cells(event).getValue("d.mp4").shownText(R.id.medium_name))
    }

    @Test
    fun aFileShortcutOpensTheViewerOnThatFile() {
        val event = start()
        select(event, "a.jpg")
        event.converter!!.actionItemPressed(R.id.cab_create_shortcut)
        // single() also checks that exactly one shortcut was pinned.
        val intent = event.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single().intent!!
        assertEquals("com.welbetor.gallery.pro.events.LookEvent", intent.component!!.className)
        assertEquals(File(camera, "a.jpg").absolutePath, intent.getStringExtra(DigitalEvent.PATH))
    }

    @Test
    fun propertiesOfTwoFilesIsOneDialogWithTheirTotalSize() {
        val event = start()
        select(event, "a.jpg", "b.jpg")
        // Counts the dialogs before the command, to prove that two files give one dialog rather
        // than one each.
        val shown = ShadowDialog.getShownDialogs().size
        event.converter!!.actionItemPressed(R.id.cab_properties)
        // Formatted with the same Formatter as the expected text, so the comparison is of strings
        // in the current locale.
        val total = Formatter.formatFileSize(app, File(camera, "a.jpg").length() + File(camera, "b.jpg").length())
        val size = { ShadowDialog.getLatestDialog().findViewById<View>(com.welbetor.genralpart.R.id.properties_size)?.shownText(com.welbetor.genralpart.R.id.property_value) }
        waitFor { size() == total }
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    /**
     * Reads only the header bounds; a file that fails to decode gives -1 by -1.
     */
    private fun size(file: File) = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        .also { BitmapFactory.decodeFile(file.absolutePath, it) }.let { it.outWidth to it.outHeight }

    private fun pickFolder(name: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val grid = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.directories_grid)!!
        // The picker shows the cached folders, then the scanned ones: a cell may be replaced before
        // its click lands, so the folder is clicked until the picker closes.
        waitFor {
            // measure(0, 0) is UNSPECIFIED in both directions; the layout then binds only the
            // cells that fit in 320 by 1000.
            grid.measure(0, 0)
            grid.layout(0, 0, 320, 1000)
            (0 until grid.childCount).map { grid.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.dir_name)?.text?.toString() == name }
                ?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A click on the right folder closes the picker, which ends the loop.
            !dialog.isShowing
        }
    }

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    private val DAY = 86_400_000L

    /**
     * Grants the storage permissions and all-files access for this uid, then opens the grid. It
     * waits until count media are listed and the loading indicator is gone; the defaults open
     * Camera and expect five.
     */
    private fun start(path: String = camera.absolutePath, count: Int = 5): DigitalEvent {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(storage.absolutePath)
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        val appOps = app.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // As the folder list opens a folder
        val intent = Intent().setClassName(app, "com.welbetor.gallery.pro.events.DigitalEvent").putExtra(DIRECTORY, path)
        val event = Robolectric.buildActivity(DigitalEvent::class.java, intent).setup().get()
        waitFor { names(event).size == count && !event.binding.loadingIndicator.isShown }
        return event
    }

    /**
     * Section headers are skipped, so the list holds file names only, in display order.
     */
    private fun names(event: DigitalEvent) = event.media.filterIsInstance<Medium>().map { it.name }

    /**
     * A long click on the first name starts selection mode, and the rest are added with plain
     * clicks. Each name must be a cell on screen, or getValue throws.
     */
    private fun select(event: DigitalEvent, vararg names: String) {
        val cells = cells(event)
        cells.getValue(names.first()).performLongClick()
        names.drop(1).forEach { cells.getValue(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lays the grid out at 320 by 2000 so its cells exist as children; only those bound in that
     * area are returned.
     */
    private fun cellViews(event: DigitalEvent): List<View> {
        val grid = event.binding.mediaGrid
        grid.measure(0, 0)
        grid.layout(0, 0, 320, 2000)
        return (0 until grid.childCount).map { grid.getChildAt(it) }
    }

    /**
     * Only medium cells have a medium_name view, so headers fall out; cells are keyed by their
     * shown name.
     */
    private fun cells(event: DigitalEvent) = cellViews(event).filter { it.findViewById<View>(R.id.medium_name) != null }
        .associateBy { it.findViewById<TextView>(R.id.medium_name)!!.text.toString() }

    /**
     * Returns null when the view is missing or not VISIBLE, so a hidden label never matches.
     */
    private fun View.shownText(id: Int): String? = findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * Polls every 20 ms for up to 30 s, draining the main looper before each check so that posted
     * results land; on timeout an AssertionError fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) {
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Writes a real 40 by 30 JPEG and registers it as an image.
     */
    private fun addImage(name: String, modified: Long, dir: File = camera) {
        dir.mkdirs()
        val file = File(dir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        register(file, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, modified, 0)
    }

    /**
     * Writes 64 bytes, byte i holding i, so the file exists with a size; its kind comes from the
     * type and duration given to register.
     */
    private fun addFile(name: String, type: Int, modified: Long, duration: Long) {
        camera.mkdirs()
        val file = File(camera, name)
        file.writeBytes(ByteArray(64) { it.toByte() })
        register(file, type, modified, duration)
    }

    private fun register(file: File, type: Int, modified: Long, duration: Long) {
        file.setLastModified(modified)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, type)
            put(MediaStore.MediaColumns.DURATION, duration)
        }
        // Inserts one row into the external Files table with the path, media type and duration.
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
    }
}
