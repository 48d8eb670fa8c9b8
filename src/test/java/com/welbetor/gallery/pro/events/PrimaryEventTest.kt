/*
 * Drives the folder list screen, PrimaryEvent, under Robolectric against a fake media store that
 * setUp fills with two images in DCIM/Camera and one in Pictures/Screenshots. start grants storage
 * permission and all-files access, launches the screen and waits until both folders are loaded.
 * Each test then acts through the toolbar menu, the selection action mode reached through
 * converter, or the folder rows. It checks the dirs list, the files on disk or the started intent.
 * Rows are reached by laying the grid out at a fixed size, and work that ends off the main thread
 * is awaited by waitFor.
 */
package com.welbetor.gallery.pro.events

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.DIRECTORY
import com.welbetor.gallery.pro.helpers.FakeMediaStore
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_LIST
import com.welbetor.gallery.pro.indexes.MyIndexes
import com.welbetor.genralpart.R as GenralpartR
import com.welbetor.genralpart.events.InfoEvent
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.helpers.PROTECTION_PIN
import com.zendavia.jedy_core_sdk.ui.ExitDialogFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrimaryEventTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = Environment.getExternalStorageDirectory()
    private lateinit var camera: File
    private lateinit var screens: File

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        camera = File(storage, "DCIM/Camera")
        screens = File(storage, "Pictures/Screenshots")
        addImage(camera, "a.jpg")
        addImage(camera, "b.jpg")
        addImage(screens, "s.jpg")
    }

    @After
    fun tearDown() {
        MyIndexes.destroyInstance()
    }

    @Test
    fun foldersShowWithNamesAndCounts() {
        val event = start()
        val rows = shownRows(event)
        // Compared as a set, so the order of the grid rows does not matter here.
        assertEquals(setOf("Camera" to "2", "Screenshots" to "1"), rows.toSet())
    }

    @Test
    fun sortByNameDescendingReordersTheFolders() {
        val event = start()
        // handleMenuItemClick is called with the menu item directly, and the sort dialog it opens
        // is read back from ShadowDialog.
        PrimaryEvent.handleMenuItemClick(event, event.binding.directoriesToolbar.menu.findItem(R.id.sort))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.widget.RadioButton>(R.id.sorting_dialog_radio_name)!!.isChecked = true
        dialog.findViewById<android.widget.RadioButton>(R.id.sorting_dialog_radio_descending)!!.isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { event.dirs.map { it.name } == listOf("Screenshots", "Camera") }
        // Emptying dirs means the ascending order awaited below can come only from a reload after
        // the second dialog.
        event.dirs = arrayListOf()
        // Only the ascending button is set in the second dialog; sorting by name is expected to
        // carry over from the first dialog.
        PrimaryEvent.handleMenuItemClick(event, event.binding.directoriesToolbar.menu.findItem(R.id.sort))
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.RadioButton>(R.id.sorting_dialog_radio_ascending)!!.isChecked = true
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { event.dirs.map { it.name } == listOf("Camera", "Screenshots") }
    }

    @Test
    fun pinPutsAFolderFirst() {
        val event = start()
        // The last folder in dirs is pinned, so its move to the front shows that the pin changed
        // the order.
        val last = event.dirs.last().path
        select(event, last)
        event.converter!!.actionItemPressed(R.id.cab_pin)
        waitFor { event.dirs.first().path == last }
        assertTrue(shownRows(event).isNotEmpty())
    }

    @Test
    fun hideAndExcludeTakeFoldersAway() {
        val event = start()
        select(event, camera.absolutePath)
        event.converter!!.actionItemPressed(R.id.cab_hide)
        waitFor { event.dirs.map { it.path } == listOf(screens.absolutePath) }
        // Hiding is also checked on disk: the folder gets a .nomedia file.
        assertTrue(File(camera, ".nomedia").exists())
        select(event, screens.absolutePath)
        // Excluding asks for confirmation first; once both folders are gone, the empty placeholder
        // must be visible.
        event.converter!!.actionItemPressed(R.id.cab_exclude)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { event.dirs.isEmpty() }
        assertTrue(event.binding.directoriesEmptyPlaceholder.isShown)
    }

    @Test
    fun deleteAFolderAfterConfirmationRemovesItsFiles() {
        val event = start()
        select(event, camera.absolutePath)
        // After the confirmation is accepted, only Camera's files must be gone and Screenshots
        // must stay listed.
        event.converter!!.actionItemPressed(R.id.cab_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { camera.absolutePath !in event.dirs.map { it.path } }
        assertTrue(screens.absolutePath in event.dirs.map { it.path })
        assertFalse(File(camera, "a.jpg").exists())
        assertFalse(File(camera, "b.jpg").exists())
    }

    @Test
    fun renameAFolder() {
        val event = start()
        select(event, screens.absolutePath)
        event.converter!!.actionItemPressed(R.id.cab_rename)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(com.welbetor.genralpart.R.id.rename_item_name)!!.setText("Shots")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The rename must move the folder on disk with its file, and dirs must list the new path.
        val renamed = File(storage, "Pictures/Shots")
        waitFor { renamed.absolutePath in event.dirs.map { it.path } }
        assertFalse(screens.exists())
        assertTrue(File(renamed, "s.jpg").exists())
    }

    @Test
    fun aSelectedFolderBecomesAHomeScreenShortcut() {
        val event = start()
        select(event, screens.absolutePath)
        event.converter!!.actionItemPressed(R.id.cab_create_shortcut)
        // single() fails unless exactly one shortcut was pinned; its intent carries the folder
        // path under DIRECTORY.
        val shortcut = event.getSystemService(android.content.pm.ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals("Screenshots", shortcut.shortLabel.toString())
        assertEquals(screens.absolutePath, shortcut.intent!!.getStringExtra(DIRECTORY))
    }

    @Test
    fun createANewFolderOpensIt() {
        val event = start()
        PrimaryEvent.handleMenuItemClick(event, event.binding.directoriesToolbar.menu.findItem(R.id.create_new_folder))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(com.welbetor.genralpart.R.id.folder_name)!!.setText("Trips")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val folder = File(storage, "Trips")
        // nextStartedActivity hands out each started intent once, so the first non-null one is
        // kept in started.
        var started: Intent? = null
        waitFor { started = shadowOf(event).nextStartedActivity; started != null }
        assertTrue(folder.isDirectory)
        assertEquals(folder.absolutePath, started!!.getStringExtra(DIRECTORY))
    }

    @Test
    fun openingAFolderStartsTheMediaGridWithItsPath() {
        val event = start()
        holderView(event, camera.absolutePath).performClick()
        // Read with no wait, so the click must start the grid screen at once.
        val started = shadowOf(event).nextStartedActivity
        assertEquals("com.welbetor.gallery.pro.events.DigitalEvent", started.component!!.className)
        assertEquals(camera.absolutePath, started.getStringExtra(DIRECTORY))
    }

    @Test
    fun withoutPermissionThePromptShows() {
        // Built without start, so neither storage permission nor all-files access is granted; the
        // denied result is then delivered by hand with the generic request code.
        val event = Robolectric.buildActivity(PrimaryEvent::class.java).setup().get()
        event.onRequestPermissionsResult(OrdinaryEvent.GENERIC_PERM_HANDLER, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(com.welbetor.genralpart.R.string.no_storage_permissions), dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        assertTrue(event.dirs.isEmpty())
    }

    @Test
    fun backShowsTheExitDialogAndExitFinishesHome() {
        val event = start()
        event.onBackPressed()
        // Idling lets the exit dialog fragment be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val exit = event.supportFragmentManager.findFragmentByTag(ExitDialogFragment.TAG) as ExitDialogFragment
        assertFalse(event.isFinishing)
        exit.binding.exitButton.performClick()
        assertTrue(event.isFinishing)
    }

    @Test
    fun aLaunchWithTheInterstitialExtraAsksForOne() {
        val pacing = ads.AdManager.getInstance(app)
        pacing.skipNextCheck = true
        start(Intent(app, PrimaryEvent::class.java).putExtra(pacing.launchArgKey, true))
        // The interstitial's pacing check ran, and used up the skip
        assertFalse(pacing.skipNextCheck)
    }

    @Test
    fun aboutShowsTheAppVersion() {
        val event = start()
        PrimaryEvent.handleMenuItemClick(event, event.binding.directoriesToolbar.menu.findItem(R.id.about))
        // The intent started by the about item is used to build InfoEvent, whose version text is
        // then compared.
        val about = Robolectric.buildActivity(InfoEvent::class.java, shadowOf(event).nextStartedActivity).setup().get()
        assertEquals("Version 2.1.1", about.findViewById<TextView>(GenralpartR.id.txt_version)!!.text.toString())
    }

    @Test
    fun aLockedFolderRefusesAWrongPinAndOpensOnTheRightOne() {
        val event = start()
        select(event, camera.absolutePath)
        event.converter!!.actionItemPressed(R.id.cab_lock)
        val lock = ShadowDialog.getLatestDialog()
        // The lock dialog is switched to its PIN tab, and the PIN is entered twice, to set it and
        // then confirm it.
        lock.findViewById<ViewPager>(GenralpartR.id.dialog_tab_view_pager)!!.currentItem = PROTECTION_PIN
        enterPin(lock, "1234")
        enterPin(lock, "1234")
        // Waits until the action mode has ended and both folders are still listed after locking.
        waitFor { event.converter!!.actMode == null && event.dirs.size == 2 }
        // Opening the locked folder first shows a dialog whose positive button is pressed; the PIN
        // prompt follows after idling.
        holderView(event, camera.absolutePath).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog()
        enterPin(confirm, "9999")
        // The wrong PIN 9999 must start nothing; the PIN set above then opens the folder with its
        // path.
        assertNull(shadowOf(event).nextStartedActivity)
        enterPin(confirm, "1234")
        assertEquals(camera.absolutePath, shadowOf(event).nextStartedActivity.getStringExtra(DIRECTORY))
    }

    @Test
    fun theListViewShowsTheFolderNames() {
        // Set before start so that the screen is built in list view from the outset.
        app.config.viewTypeFolders = VIEW_TYPE_LIST
        val event = start()
        val name = holderView(event, camera.absolutePath).findViewById<TextView>(R.id.dir_name)!!
        // A positive width shows that the name view was really laid out in the list row.
        assertTrue(name.width > 0)
        assertEquals("Camera", name.text.toString())
    }

    private fun enterPin(dialog: android.app.Dialog, pin: String) {
        // Idles first so that the dialog's PIN view is in place before the keys are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = dialog.findViewById<android.view.View>(GenralpartR.id.pin_lock_holder)!!
        val keys = listOf(GenralpartR.id.pin_0, GenralpartR.id.pin_1, GenralpartR.id.pin_2, GenralpartR.id.pin_3, GenralpartR.id.pin_4, GenralpartR.id.pin_5, GenralpartR.id.pin_6, GenralpartR.id.pin_7, GenralpartR.id.pin_8, GenralpartR.id.pin_9)
        // Each digit picks its key by index: '4' - '0' is 4, so pin_4 is clicked; a non-digit
        // would index outside the ten keys.
        pin.forEach { tab.findViewById<android.view.View>(keys[it - '0'])!!.performClick() }
        tab.findViewById<android.view.View>(GenralpartR.id.pin_ok)!!.performClick()
    }

    private fun start(intent: Intent? = null): PrimaryEvent {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // All-files access is read from the app ops of the app's uid, for the first external storage
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(storage.absolutePath)
        // Mapping the uid to this package lets the app-ops mode set below be looked up for it.
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        val appOps = app.getSystemService(android.app.AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val event = Robolectric.buildActivity(PrimaryEvent::class.java, intent).setup().get()
        // The wait is tied to setUp's two folders and to the refresh indicator stopping, so
        // changing the folders in setUp means changing this count.
        waitFor { event.dirs.size == 2 && !event.binding.directoriesRefreshLayout.isRefreshing }
        return event
    }

    private fun select(event: PrimaryEvent, path: String) {
        holderView(event, path).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun holderView(event: PrimaryEvent, path: String): android.view.View {
        val grid = event.binding.directoriesGrid
        // measure(0, 0) passes unspecified specs, and the 320x1000 layout gives the RecyclerView
        // room to bind holders for the rows.
        grid.measure(0, 0)
        grid.layout(0, 0, 320, 1000)
        // A path missing from dirs gives -1, for which there is no holder, so the !! throws.
        val position = event.dirs.indexOfFirst { it.path == path }
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun shownRows(event: PrimaryEvent): List<Pair<String, String>> {
        val grid = event.binding.directoriesGrid
        grid.measure(0, 0)
        grid.layout(0, 0, 320, 1000)
        // Only rows laid out inside the 1000 px height are read, each as a pair of name and count
        // text.
        return (0 until grid.childCount).map { grid.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.dir_name)!!.text.toString() to it.findViewById<TextView>(R.id.photo_cnt)!!.text.toString()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper and then checks; the 20 ms sleep lets background threads
        // move on, and after 10 seconds it fails with an AssertionError.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) {
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun addImage(folder: File, name: String) {
        folder.mkdirs()
        val file = File(folder, name)
        // A real 4x4 JPEG is written so that the file decodes.
        val out = file.outputStream()
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
        out.close()
        // The row carries the file path and the image media type, the columns handed to the fake
        // store.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        }
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
    }
}
