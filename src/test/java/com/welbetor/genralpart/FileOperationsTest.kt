/*
 * Runs the shared file operations end to end: copy, move, rename one file or several, create a
 * folder, delete, and show properties. Each operation is called on a real activity, and the test
 * then clicks through the dialogs it shows. setUp grants storage access, gives the storage root
 * free space and builds the host activity; each test then builds its own folders and files under
 * that root. The file work finishes off the main thread, so each test calls waitFor until its
 * callback fires and only then checks the files on disk. In copy and move tests pickFolder runs
 * before answerConflict, because the conflict dialog appears only after the destination is
 * confirmed.
 */
package com.welbetor.genralpart

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.askConfirmDelete
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.genralpart.readme.DesclaimerReadme
import com.welbetor.genralpart.readme.EditingItemReadme
import com.welbetor.genralpart.readme.EditingReadme
import com.welbetor.genralpart.readme.FilePinReadme
import com.welbetor.genralpart.readme.MakeNewFoldReadme
import java.io.File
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

/** A screen of the app to run the file operations on (every screen is an OrdinaryEvent). */
class FileOpsHost : OrdinaryEvent()

/** The shared file operations, each as the user does it: through the file picker and the dialogs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileOperationsTest {
    /**
     * External storage root, set in setUp; every folder and file the tests create lives under it,
     * and pickFolder starts browsing here.
     */
    private lateinit var storage: File
    /**
     * The built host activity; every operation and dialog in the tests runs against it.
     */
    private lateinit var event: OrdinaryEvent

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Both storage permissions are granted on the shadow application before the activity is
        // built, so permission checks made while it starts already see them.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Maps the current process uid to the app's own package, so package lookups by calling uid
        // resolve to this app.
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        storage = Environment.getExternalStorageDirectory()
        // Registers 1,000,000 total, free and available blocks for the storage root, so space
        // queries on it report room rather than zero.
        ShadowStatFs.registerStats(storage, 1_000_000, 1_000_000, 1_000_000)
        // setup() drives create, start and resume, leaving a resumed activity that can show
        // dialogs.
        event = Robolectric.buildActivity(FileOpsHost::class.java).setup().get()
    }

    @Test
    fun copyIntoAPickedFolderAsksAboutTheTakenNameAndKeepsBoth() {
        // Only beach.jpg exists on both sides, with different text, so the copy meets exactly one
        // name conflict and note.txt goes through without one.
        val source = folder("Pictures/Trip")
        val photo = file(source, "beach.jpg", "new beach")
        val note = file(source, "note.txt", "note")
        val destination = folder("Pictures/Album")
        file(destination, "beach.jpg", "old beach")
        var copiedTo: String? = null

        // The picker callback starts the copy with the chosen path; the fourth argument is true
        // here and false in the move test, and with true the sources stay in place (asserted at
        // the end).
        pickFolder(listOf("Pictures", "Album")) { picked ->
            event.copyMoveFilesTo(arrayListOf(FileDirItem(photo.path), FileDirItem(note.path)), source.path, picked, true, false, false) {
                // The completion callback hands back the destination path untyped, so it is cast
                // to String.
                copiedTo = it as String
            }
        }
        // Keep both leaves the old file and writes the copy under a new name: beach.jpg becomes
        // beach(1).jpg, with the number before the extension.
        answerConflict(R.id.conflict_dialog_radio_keep_both, "beach.jpg")
        waitFor { copiedTo != null }

        assertEquals(destination.path, copiedTo)
        assertEquals("old beach", File(destination, "beach.jpg").readText())
        assertEquals("new beach", File(destination, "beach(1).jpg").readText())
        assertEquals("note", File(destination, "note.txt").readText())
        // A copy leaves both source files where they were.
        assertTrue(photo.exists() && note.exists())
    }

    @Test
    fun moveIntoAPickedFolderOverwritesWhenTold() {
        val source = folder("DCIM/Camera")
        val photo = file(source, "sunset.jpg", "new sunset")
        val destination = folder("DCIM/Best")
        file(destination, "sunset.jpg", "old sunset")
        var movedTo: String? = null

        pickFolder(listOf("DCIM", "Best")) { picked ->
            event.copyMoveFilesTo(arrayListOf(FileDirItem(photo.path)), source.path, picked, false, false, false) {
                movedTo = it as String
            }
        }
        // Overwrite replaces the existing sunset.jpg in place instead of adding a numbered name.
        answerConflict(R.id.conflict_dialog_radio_overwrite, "sunset.jpg")
        waitFor { movedTo != null }

        // The destination now holds the source's text and the source is gone, which is what
        // separates a move from a copy.
        assertEquals("new sunset", File(destination, "sunset.jpg").readText())
        assertFalse(photo.exists())
    }

    @Test
    fun renameOneFile() {
        val photo = file(folder("Pictures"), "IMG_1.jpg", "x")
        var renamedTo: String? = null
        // The dialog shows as soon as it is constructed, so latestDialog finds it without any
        // further call.
        EditingItemReadme(event, photo.path) { renamedTo = it }
        val dialog = latestDialog()
        // Only the base name is typed; the extension is kept, so IMG_1.jpg renamed to Holiday
        // becomes Holiday.jpg, as asserted below.
        dialog.findViewById<TextInputEditText>(R.id.rename_item_name)!!.setText("Holiday")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { renamedTo != null }

        assertEquals(File(photo.parent, "Holiday.jpg").path, renamedTo)
        assertTrue(File(photo.parent, "Holiday.jpg").exists())
        assertFalse(photo.exists())
    }

    @Test
    fun renameSeveralFilesByPattern() {
        val dir = folder("Pictures/Party")
        val photos = listOf(file(dir, "a.jpg", "1"), file(dir, "b.jpg", "2"))
        var done = false
        EditingReadme(event, ArrayList(photos.map { it.path }), true) { done = true }
        val dialog = latestDialog()
        // Selects the second tab of the rename dialog; idling lets the tab switch settle before
        // its input field is looked up.
        dialog.findViewById<TabLayout>(R.id.dialog_tab_layout)!!.getTabAt(1)!!.select()
        idle()
        // In the pattern, %i counts the files from 1 and the extension is kept, so a.jpg and b.jpg
        // end up as party_1.jpg and party_2.jpg.
        dialog.findViewById<TextInputEditText>(R.id.rename_items_value)!!.setText("party_%i")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { done }

        // Sorting the listing checks the set of names without depending on which file received
        // which number.
        assertEquals(listOf("party_1.jpg", "party_2.jpg"), dir.list()!!.sorted())
    }

    @Test
    fun createAFolder() {
        val parent = folder("Pictures")
        var created: String? = null
        // The callback receives the full path of the new folder.
        MakeNewFoldReadme(event, parent.path) { created = it }
        val dialog = latestDialog()
        dialog.findViewById<TextInputEditText>(R.id.folder_name)!!.setText("Screenshots")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { created != null }

        assertEquals(File(parent, "Screenshots").path, created)
        assertTrue(File(parent, "Screenshots").isDirectory)
    }

    @Test
    fun deleteAfterConfirming() {
        val photo = file(folder("Pictures"), "blurry.jpg", "x")
        var deleted: Boolean? = null
        // The callback receives whether the delete went through.
        event.askConfirmDelete(listOf(FileDirItem(photo.path))) { deleted = it }
        val dialog = latestDialog()
        // The confirmation names the file, and the file must still exist at this point: asking
        // alone deletes nothing.
        assertTrue(dialog.findViewById<TextView>(R.id.message)!!.text.contains("blurry.jpg"))
        assertTrue(photo.exists())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { deleted != null }

        assertEquals(true, deleted)
        assertFalse(photo.exists())
    }

    @Test
    fun propertiesShowSizePathDateAndResolution() {
        val dir = folder("Pictures")
        val photo = File(dir, "cat.png")
        // Writes a real 40 by 30 PNG so the properties dialog has a resolution to read.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        DesclaimerReadme(event, photo.path)
        val dialog = latestDialog()
        // The Size row shows "…" until its value has been worked out in the background, so a
        // change there means the rows are filled.
        waitFor { property(dialog, R.id.properties_size) != "…" }

        val values = properties(dialog)
        assertEquals(dir.path, values["Path"])
        // Resolution is formatted as width x height, so 40 by 30 reads "40 x 30".
        assertEquals("40 x 30", values["Resolution"])
        assertTrue(values["Size"]!!.endsWith("B"))
        assertTrue(values["Last modified"]!!.isNotEmpty())
    }

    /** Opens the folder picker at the storage root, taps the folders of [names] in turn and confirms. */
    private fun pickFolder(names: List<String>, callback: (String) -> Unit) {
        // pickFile = false makes this a folder picker; it opens at the storage root.
        val picker = FilePinReadme(event, storage.path, pickFile = false) { callback(it) }
        val list = picker.binding.filepickerList
        // Folder listing is asynchronous, so for each name the row is awaited, the looper idled so
        // its view holder is bound, and the row clicked to go one level down.
        names.forEach { name ->
            waitFor { rowIndex(list, name) != -1 }
            idle()
            list.findViewHolderForAdapterPosition(rowIndex(list, name))!!.itemView.performClick()
        }
        // Navigation has finished when currPath ends with the last name, that name is no longer a
        // row (the list now shows its contents), and an adapter is set; only then is the choice
        // confirmed.
        waitFor { picker.currPath.endsWith(names.last()) && rowIndex(list, names.last()) == -1 && list.adapter != null }
        picker.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun rowIndex(list: RecyclerView, name: String): Int {
        // Reports -1 while there is no adapter of the expected type, the same as an absent name,
        // so waitFor keeps polling.
        val adapter = list.adapter as? com.welbetor.genralpart.converters.LodgeItemConverter ?: return -1
        // Matches the first row whose name equals the given name exactly.
        return adapter.fileDirItems.indexOfFirst { it.name == name }
    }

    /** The conflict dialog names the file; the answer is checked and confirmed. */
    private fun answerConflict(answer: Int, name: String) {
        // The picker may still be the latest dialog, so this polls until a dialog that has a
        // conflict title is the latest one.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(R.id.conflict_dialog_title) != null }
        val dialog = latestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.conflict_dialog_title)!!.text.contains(name))
        // The chosen radio button is checked directly before confirming.
        dialog.findViewById<android.widget.RadioButton>(answer)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Maps each row's label to its value; if two rows shared a label, associate would keep the
     * later one.
     */
    private fun properties(dialog: AlertDialog): Map<String, String> {
        val holder = dialog.findViewById<android.widget.LinearLayout>(R.id.properties_holder)!!
        return (0 until holder.childCount).associate { index ->
            val row = holder.getChildAt(index)
            row.findViewById<TextView>(R.id.property_label)!!.text.toString() to row.findViewById<TextView>(R.id.property_value)!!.text.toString()
        }
    }

    /**
     * Looks up the row by id and reads its value text; the result is null if either view is
     * missing.
     */
    private fun property(dialog: AlertDialog, id: Int) =
        dialog.findViewById<android.view.View>(id)?.findViewById<TextView>(R.id.property_value)?.text?.toString()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * mkdirs creates any missing parents and leaves existing folders as they are.
     */
    private fun folder(path: String) = File(storage, path).apply { mkdirs() }

    /**
     * writeText replaces whatever the file held before.
     */
    private fun file(dir: File, name: String, text: String) = File(dir, name).apply { writeText(text) }

    /**
     * Runs every task on the main looper that is due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the screen's queue until [condition] holds (the file work runs on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 500 rounds with a 10 ms sleep each, at least five seconds in all; idling before
        // each check lets callbacks posted by background work run.
        repeat(500) {
            idle()
            if (condition()) {
                return
            }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
