/*
 * Exercises the image editor, RepostEvent, opened with ACTION_EDIT on a 40x20 PNG whose left half
 * is red and right half is blue. Each test drives the tools by clicking the bottom bars. Then save
 * writes over the source file, and the test decodes it to check size or pixel colours; the two
 * halves make a flip, crop or rotation visible by position. start grants storage access, launches
 * the editor and waits for the original bitmap. Every click is followed by an idle and a relayout
 * at 320x470, so the editor's views always have that size.
 */
package com.welbetor.gallery.pro.events

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welbetor.gallery.pro.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** The editor opened as the viewer and the grid open it: ACTION_EDIT on the image's Uri. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RepostEventTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var pictures: File
    private lateinit var image: File

    /** A 40x20 PNG, red on the left half and blue on the right. */
    @Before
    fun setUp() {
        pictures = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        image = File(pictures, "test.png")
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        // Columns with x below 20 are red, so the halves split at column 20.
        for (x in 0 until 40) for (y in 0 until 20) bitmap.setPixel(x, y, if (x < 20) Color.RED else Color.BLUE)
        image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun rotateRightAndSaveSwapsWidthAndHeight() {
        val event = start()
        click(event.binding.bottomEditorPrimaryActions.bottomPrimaryCropRotate, event)
        click(event.binding.bottomEditorCropRotateActions.bottomRotate, event)
        // Turning a 40x20 image makes it 20 wide and 40 high.
        val saved = save(event)
        assertEquals(20, saved.width)
        assertEquals(40, saved.height)
    }

    @Test
    fun flipHorizontallyMirrorsTheImage() {
        val event = start()
        click(event.binding.bottomEditorPrimaryActions.bottomPrimaryCropRotate, event)
        click(event.binding.bottomEditorCropRotateActions.bottomFlipHorizontally, event)
        val saved = save(event)
        // Column 2 of the red half and column 37 of the blue half swap colours when the image is
        // mirrored.
        assertEquals(Color.BLUE, saved.getPixel(2, 10))
        assertEquals(Color.RED, saved.getPixel(37, 10))
    }

    @Test
    fun cropToOneOneGivesASquare() {
        val event = start()
        click(event.binding.bottomEditorPrimaryActions.bottomPrimaryCropRotate, event)
        click(event.binding.bottomEditorCropRotateActions.bottomAspectRatio, event)
        click(event.binding.bottomAspectRatios.bottomAspectRatioOneOne, event)
        val saved = save(event)
        assertEquals(saved.width, saved.height)
        // The side of the square is bounded by the 20-pixel height, and one pixel less is
        // accepted.
        assertTrue(saved.width in 19..20)
    }

    @Test
    fun aFilterChangesThePixels() {
        val event = start()
        // the second filter is black and white; each item shows its preview thumbnail
        pickFilter(event, 1)
        val pixel = save(event).getPixel(2, 10)
        // A grey pixel has equal red, green and blue values, and it must also no longer be pure
        // red.
        assertNotEquals(Color.RED, pixel)
        assertEquals(Color.red(pixel), Color.green(pixel))
        assertEquals(Color.green(pixel), Color.blue(pixel))
    }

    @Test
    fun invertThenRotateSavesAnInvertedRotatedImage() {
        val event = start()
        // the fourth filter inverts: red becomes cyan
        pickFilter(event, 3)
        click(event.binding.bottomEditorPrimaryActions.bottomPrimaryCropRotate, event)
        click(event.binding.bottomEditorCropRotateActions.bottomRotate, event)
        val saved = save(event)
        assertEquals(20, saved.width)
        // For a clockwise turn, saved pixel (10,5) comes from source pixel (5,9) in the red half,
        // which the inversion makes cyan.
        assertEquals(Color.CYAN, saved.getPixel(10, 5))
    }

    @Test
    fun aRedStrokeIsInTheSavedFile() {
        val event = start()
        click(event.binding.bottomEditorPrimaryActions.bottomPrimaryDraw, event)
        // the colour picker's OK takes the colour
        click(event.binding.bottomEditorDrawActions.bottomDrawColorClickable, event)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.findViewById<EditText>(com.welbetor.genralpart.R.id.color_picker_new_hex)!!.setText("FF0000")
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val canvas = event.binding.editorDrawCanvas
        // from the image's centre to the right, over the blue half
        val x = canvas.width / 2f
        val y = canvas.height / 2f
        val time = SystemClock.uptimeMillis()
        // The down, move and up events make one stroke, a quarter of the canvas width long, along
        // the middle row.
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + canvas.width / 4f, y, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x + canvas.width / 4f, y, 0))
        val saved = save(event)
        // Pixel (25,10) lies on the stroke's row in the right half, while (25,2), eight rows up,
        // keeps its blue.
        assertEquals(Color.RED, saved.getPixel(25, 10))
        assertEquals(Color.BLUE, saved.getPixel(25, 2))
    }

    @Test
    fun resizeToHalfGivesHalfTheSize() {
        val event = start()
        click(event.binding.bottomEditorPrimaryActions.bottomPrimaryCropRotate, event)
        click(event.binding.bottomEditorCropRotateActions.bottomResize, event)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Setting the width to 20 must fill the height with 10, keeping the source's 40:20 ratio.
        dialog.findViewById<EditText>(R.id.resize_image_width)!!.apply { requestFocus() }.setText("20")
        assertEquals("10", dialog.findViewById<EditText>(R.id.resize_image_height)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        layout(event)
        val saved = save(event)
        assertEquals(20, saved.width)
        assertEquals(10, saved.height)
    }

    @Test
    fun saveAsAnotherNameInAnotherFolderKeepsTheOriginal() {
        // Created before start so that the folder picker finds exactly one entry to pick.
        val edited = File(pictures, "Edited").apply { mkdirs() }
        val event = start()
        val dialog = saveAsDialog(event)
        dialog.findViewById<EditText>(R.id.filename_value)!!.setText("copy")
        // the folder field opens the folder picker; its one folder is entered and picked
        dialog.findViewById<View>(R.id.folder_value)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val list = picker.findViewById<RecyclerView>(com.welbetor.genralpart.R.id.filepicker_list)!!
        // The picker list fills after the dialog shows, so the wait is on its item count.
        waitFor { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 320, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The folder field of the save-as dialog must show the picked path before the dialog is
        // confirmed.
        assertEquals(edited.absolutePath, dialog.findViewById<EditText>(R.id.folder_value)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { event.isFinishing }
        val copy = File(edited, "copy.png")
        assertTrue(copy.exists())
        // The copy keeps the unedited width of 40, and the source file must still exist.
        assertEquals(40, decode(copy).width)
        assertTrue(image.exists())
    }

    @Test
    fun anEmptyNameIsRefused() {
        val event = start()
        val dialog = saveAsDialog(event)
        dialog.findViewById<EditText>(R.id.filename_value)!!.setText("")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(dialog.isShowing)
        // The refusal shows a toast and leaves the dialog open.
        assertEquals(app.getString(com.welbetor.genralpart.R.string.empty_name), ShadowToast.getTextOfLatestToast())
        assertFalse(event.isFinishing)
        // Only the source file is in Pictures, so nothing was written.
        assertEquals(listOf("test.png"), pictures.list()!!.toList())
    }

    private fun start(): RepostEvent {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        val appOps = app.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val intent = Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(image), "image/*")
        val event = Robolectric.buildActivity(RepostEvent::class.java, intent).setup().get()
        // Tools need originalBitmap, which is set some time after the activity starts.
        waitFor { event.originalBitmap != null }
        layout(event)
        return event
    }

    private fun saveAsDialog(event: RepostEvent): AlertDialog {
        RepostEvent.handleMenuItemClick(event, event.binding.editorToolbar.menu.findItem(R.id.menu_save_as))
        // The dialog is found by its filename field, because it may appear only after more
        // main-thread work.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.filename_value) != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Save writes over the original; the screen closes when the file is written. */
    private fun save(event: RepostEvent): Bitmap {
        layout(event)
        // The wait on isFinishing is what lets the decode below see the written file.
        RepostEvent.handleMenuItemClick(event, event.binding.editorToolbar.menu.findItem(R.id.save))
        waitFor { event.isFinishing }
        return decode(image)
    }

    private fun decode(file: File): Bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) }

    private fun click(view: View, event: RepostEvent) {
        view.performClick()
        idle()
        // Each click idles the main looper and relays out, so the next view lookup sees the tool's
        // panel sized.
        layout(event)
    }

    /** Opens the filter tool and applies the filter at [position] of its list. */
    private fun pickFilter(event: RepostEvent, position: Int) {
        click(event.binding.bottomEditorPrimaryActions.bottomPrimaryFilter, event)
        val list = event.binding.bottomEditorFilterActions.bottomActionsFilterList
        // The filter list is ready once it holds six items, and its holders exist only after the
        // layout below.
        waitFor { list.adapter?.itemCount == 6 }
        layout(event)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // filteredBitmap becoming non-null shows that the filter was applied.
        waitFor { event.filteredBitmap != null }
    }

    private fun layout(event: RepostEvent) {
        val root = event.binding.root
        // Exact 320x470 specs give the root, and so the canvas, a fixed size for every step.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 320, 470)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // Idles the main looper, checks, then sleeps 20 ms so that background work advances; it
        // fails after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }
}
