/*
 * Drives the search screen and the folder-management screens through Robolectric, using a fake
 * media provider and real files under the emulated external storage. GalleryScreenTest registers
 * the provider and grants write permission before each test, and it destroys the MyIndexes
 * instance after each one, so every test starts from an empty store. Its helpers write image files
 * and optionally register them, start screens by class name, and pump the main looper until a
 * condition holds. They also read the text of laid-out RecyclerView rows. Each test adds media,
 * starts an activity and waits for the activity's background work before asserting. Screen state
 * is checked against folderPaths, which builds the directory list the way the app does.
 */
package com.welbetor.gallery.pro.events

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.extensions.getDirectories
import com.welbetor.gallery.pro.helpers.FakeMediaStore
import com.welbetor.gallery.pro.indexes.MyIndexes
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Media on the device's storage, the permissions the gallery needs, and ways to read its screens. */
abstract class GalleryScreenTest {
    /**
     * Read on every access instead of being stored, so each test sees the application Robolectric
     * creates for that test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val storage: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUpStorage() {
        // Registers FakeMediaStore under the media authority, so rows inserted by addImage and
        // queries made by the screens reach the same provider. It must run before any screen
        // starts.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Only write permission is granted here. Tests that browse storage directly also call
        // grantAllFilesAccess.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun closeIndexes() {
        // Drops the MyIndexes singleton so that indexed data cannot carry from one test into the
        // next.
        MyIndexes.destroyInstance()
    }

    /** Access to all files, read from the app ops of the app's uid. */
    fun grantAllFilesAccess(mode: Int = AppOpsManager.MODE_ALLOWED) {
        // Adds the storage root as an external dir and maps the app's uid to its package before
        // setting the app op, so a lookup by uid and package finds the mode. The mode defaults to
        // allowed, and a test can pass another mode to deny access.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(storage.absolutePath)
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        val appOps = app.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, mode)
    }

    fun addImage(folder: File, name: String, inMediaStore: Boolean = true): File {
        // Writes a real 4x4 JPEG that decoders can read. The extension in name does not change the
        // bytes, so "cat2.png" still holds JPEG data.
        folder.mkdirs()
        val file = File(folder, name)
        file.outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        // With inMediaStore false the file exists only on disk, which gives a folder the media
        // store never reports.
        if (inMediaStore) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
                put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            }
            app.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
        }
        return file
    }

    /**
     * Names the activity class as a string, the way an external launch would.
     */
    fun screen(className: String) = Intent().setClassName(app, className)

    fun waitFor(condition: () -> Boolean) {
        // Polls for up to ten seconds of wall time. Each round advances the main looper clock by
        // 100 ms, which runs posted and delayed tasks, then checks the condition. It then sleeps
        // 20 ms so background threads can post results. On timeout it throws an AssertionError,
        // which fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) {
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun rows(list: RecyclerView): List<View> {
        // A RecyclerView under Robolectric has no child views until it is measured and laid out.
        // Only the rows that fit in the 320 by 2000 pixel box are returned.
        list.measure(0, 0)
        list.layout(0, 0, 320, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows without a TextView of that id, such as headers, are dropped by mapNotNull.
     */
    fun texts(list: RecyclerView, id: Int) = rows(list).mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    /**
     * The cast throws if no dialog has been shown yet or if the latest dialog is not an
     * AlertDialog.
     */
    fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** In the folder picker: opens each named folder in turn, then confirms the last. */
    fun pickFolder(vararg names: String) {
        val dialog = latestDialog()
        // The picker's list and row ids come from the genralpart R class, not from the app's own
        // R.
        val list = dialog.findViewById<RecyclerView>(com.welbetor.genralpart.R.id.filepicker_list)!!
        for (name in names) {
            // The picker loads each level asynchronously, so the test waits for the name to appear
            // before clicking its row to descend into it.
            waitFor { texts(list, com.welbetor.genralpart.R.id.list_item_name).contains(name) }
            rows(list).first { it.findViewById<TextView>(com.welbetor.genralpart.R.id.list_item_name)?.text == name }.performClick()
        }
        // Confirms only once the listing has moved into the last folder, meaning the list is empty
        // or the last name is gone from it. This makes the positive button act on that folder and
        // not on its parent.
        waitFor { texts(list, com.welbetor.genralpart.R.id.list_item_name).isEmpty() || !texts(list, com.welbetor.genralpart.R.id.list_item_name).contains(names.last()) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The folders the folder list shows, scanned off the main thread as the app does. */
    fun folderPaths(): List<String> {
        var paths = emptyList<String>()
        // getDirectories runs on a separate thread, as in the app, and join makes the assigned
        // list visible to the return that follows.
        Thread { paths = app.getDirectories().map { it.path } }.apply { start() }.join()
        return paths
    }
}

@RunWith(RobolectricTestRunner::class)
class SearchAndFoldersTest : GalleryScreenTest() {

    @Test
    fun typingListsMatchingMediaAndClearingEmptiesTheResults() {
        // Three images in two folders, two of them matching "cat", so a search has to span
        // folders.
        addImage(File(storage, "DCIM/Camera"), "cat1.jpg")
        addImage(File(storage, "Pictures"), "cat2.png")
        addImage(File(storage, "DCIM/Camera"), "dog.jpg")
        val event = Robolectric.buildActivity(FindEvent::class.java, screen("com.welbetor.gallery.pro.events.FindEvent")).setup().get()
        // Typing before all media has loaded would query an incomplete list.
        waitFor { event.allMedia.size == 3 }
        val field = event.binding.searchMenu.binding.topToolbarSearch
        field.setText("cat")
        // Results are checked only after lastQuery reports the new text, which shows the search
        // has finished.
        waitFor { event.lastQuery == "cat" }
        assertEquals(setOf("cat1.jpg", "cat2.png"), texts(event.binding.searchGrid, R.id.medium_name).toSet())

        // An empty query clears the results and hides the grid instead of listing everything.
        field.setText("")
        waitFor { event.lastQuery == "" }
        assertTrue(event.results.isEmpty())
        assertEquals(View.GONE, event.binding.searchGrid.visibility)

        // A query with no match shows the empty-results placeholder.
        field.setText("zebra")
        waitFor { event.lastQuery == "zebra" }
        assertTrue(event.binding.searchEmptyTextPlaceholder.isShown)
    }

    @Test
    fun aTappedResultOpensTheViewerOnIt() {
        val cat = addImage(File(storage, "DCIM/Camera"), "cat1.jpg")
        val event = Robolectric.buildActivity(FindEvent::class.java, screen("com.welbetor.gallery.pro.events.FindEvent")).setup().get()
        waitFor { event.allMedia.size == 1 }
        event.binding.searchMenu.binding.topToolbarSearch.setText("cat")
        waitFor { event.results.isNotEmpty() }
        // The first row that has a medium_name view is a media item. Clicking it starts LookEvent
        // with the file's absolute path under FindEvent.PATH.
        rows(event.binding.searchGrid).first { it.findViewById<View>(R.id.medium_name) != null }.performClick()
        val started = shadowOf(event).nextStartedActivity
        assertEquals("com.welbetor.gallery.pro.events.LookEvent", started.component!!.className)
        assertEquals(cat.absolutePath, started.getStringExtra(FindEvent.PATH))
    }

    @Test
    fun anExcludedFolderLeavesTheFolderListUntilItIsRemoved() {
        // Granted before the screen starts, because the screen and its folder picker read storage
        // directly.
        grantAllFilesAccess()
        val camera = File(storage, "DCIM/Camera")
        addImage(camera, "a.jpg")
        addImage(File(storage, "Pictures"), "b.jpg")
        val event = Robolectric.buildActivity(EjectFolderEvent::class.java, screen("com.welbetor.gallery.pro.events.EjectFolderEvent")).setup().get()
        // With no excluded folders yet, only the placeholder is shown.
        assertTrue(event.binding.manageFoldersPlaceholder.isShown)
        event.binding.manageFoldersToolbar.menu.performIdentifierAction(R.id.add_folder, 0)
        // Descends into DCIM and then Camera before confirming, so Camera is the excluded folder.
        pickFolder("DCIM", "Camera")
        waitFor { texts(event.binding.manageFoldersList, R.id.manage_folder_title) == listOf(camera.absolutePath) }
        // An excluded folder disappears from the directory scan.
        assertFalse(camera.absolutePath in folderPaths())

        rows(event.binding.manageFoldersList).first().findViewById<View>(R.id.overflow_menu_icon)!!.performClick()
        // Calls the popup's listener directly with its first item, which the test uses as the
        // removal action. Afterwards the list is empty again and Camera is back in the scan.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        assertTrue(event.binding.manageFoldersPlaceholder.isShown)
        assertTrue(camera.absolutePath in folderPaths())
    }

    @Test
    fun anIncludedFolderOutsideTheMediaStoreShowsUp() {
        grantAllFilesAccess()
        val extra = File(storage, "Extra")
        // Present on disk but not in the media store, so the scan only finds it once it is
        // included.
        addImage(extra, "e.jpg", inMediaStore = false)
        assertFalse(extra.absolutePath in folderPaths())
        val event = Robolectric.buildActivity(EnterFolderEvent::class.java, screen("com.welbetor.gallery.pro.events.EnterFolderEvent")).setup().get()
        event.binding.manageFoldersToolbar.menu.performIdentifierAction(R.id.add_folder, 0)
        pickFolder("Extra")
        waitFor { texts(event.binding.manageFoldersList, R.id.manage_folder_title) == listOf(extra.absolutePath) }
        assertTrue(extra.absolutePath in folderPaths())
    }

    @Test
    fun unhidingAHiddenFolderRemovesItsNomedia() {
        grantAllFilesAccess()
        val secret = File(storage, "Secret")
        addImage(secret, "s.jpg")
        // An empty .nomedia file marks the folder as hidden, and the hidden-folder screen lists
        // it.
        File(secret, ".nomedia").createNewFile()
        val event = Robolectric.buildActivity(SecretFolderEvent::class.java, screen("com.welbetor.gallery.pro.events.SecretFolderEvent")).setup().get()
        val list = event.binding.manageFoldersList
        // The adapter check covers the moment before the asynchronous load has set one.
        waitFor { list.adapter != null && texts(list, R.id.manage_folder_title) == listOf(secret.absolutePath) }
        // A long click starts selection on this row, so the unhide action applies to it.
        rows(list).first().performLongClick()
        (list.adapter as com.welbetor.gallery.pro.converters.TryingHiddenFolderConverter).actionItemPressed(R.id.cab_unhide)
        // Unhiding deletes .nomedia, after which the list is empty and the folder shows up in the
        // scan.
        waitFor { event.binding.manageFoldersPlaceholder.isShown }
        assertFalse(File(secret, ".nomedia").exists())
        assertTrue(secret.absolutePath in folderPaths())
    }
}
