/*
 * Drives the widget configuration screen, the widget provider and the wallpaper screen under
 * Robolectric against a fake media provider. setUp installs FakeMediaStore as the MediaStore
 * authority and grants storage access, so the folders seeded with addImage are the ones the folder
 * picker lists. Database checks go through offMain because widgetsDB calls cannot run on the main
 * thread. waitFor pumps the main looper so dialogs, asynchronous loads and activity finishing can
 * complete. tearDown destroys the MyIndexes instance so each test starts from a new one.
 */
package com.welbetor.gallery.pro.events

import android.Manifest
import android.app.AppOpsManager
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.extensions.widgetsDB
import com.welbetor.gallery.pro.helpers.FakeMediaStore
import com.welbetor.gallery.pro.indexes.MyIndexes
import com.welbetor.gallery.pro.poser.Widget
import com.welbetor.gallery.pro.santas.MyWidgetProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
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
class WidgetWallpaperTest {
    /**
     * Both getters read afresh on each access, so every test sees the application and storage root
     * of its own Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        // Queries and inserts under MediaStore.AUTHORITY reach FakeMediaStore, so each test's
        // media rows come only from addImage.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // The storage permissions, the registered external directory, the uid-to-package mapping
        // and the allowed MANAGE_EXTERNAL_STORAGE app-op together give the app full storage
        // access. The app-op is keyed by uid and package, so the mapping is set before the mode.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(storage.absolutePath)
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @After
    fun tearDown() {
        // Drops the MyIndexes instance between tests so its state does not reach the next test.
        MyIndexes.destroyInstance()
    }

    @Test
    fun configuringAWidgetPicksAMediaStoreFolderStoresItAndDrawsIt() {
        val camera = File(storage, "DCIM/Camera")
        addImage(camera, "a.jpg")
        addImage(File(storage, "Pictures/Screenshots"), "s.jpg")
        val widgetManager = AppWidgetManager.getInstance(app)
        // createWidget returns a fresh id for a widget hosted by MyWidgetProvider with the widget
        // layout. The configure intent must carry that id for the screen to know which widget it
        // configures.
        val widgetId = shadowOf(widgetManager).createWidget(MyWidgetProvider::class.java, R.layout.widget)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, WidgetConfigureEvent::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val event = Robolectric.buildActivity(WidgetConfigureEvent::class.java, intent).setup().get()

        // The folder picker lists the folders MediaStore knows
        event.binding.folderPickerValue.performClick()
        // The dialog opened by the click is the latest one shown, and its grid of directories is
        // the folder list.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val grid = picker.findViewById<RecyclerView>(R.id.directories_grid)!!
        // The grid fills asynchronously, so the test polls until exactly the two seeded folder
        // names, taken from their last path segments, are shown.
        waitFor { folderNames(grid) == setOf("Camera", "Screenshots") }
        cellOf(grid, "Camera").performClick()
        assertEquals("Camera", event.binding.folderPickerValue.text.toString())

        // A red text colour
        event.binding.configTextColor.performClick()
        val colors = ShadowDialog.getLatestDialog() as AlertDialog
        // Typing a hex value and pressing the positive button picks the colour. Idling the looper
        // delivers the choice before the preview's text colour is read.
        colors.findViewById<EditText>(com.welbetor.genralpart.R.id.color_picker_new_hex)!!.setText("FF0000")
        colors.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.RED, event.binding.configFolderName.currentTextColor)

        event.binding.configSave.performClick()
        waitFor { event.isFinishing }
        // Saving writes the widget row and finishes the screen. The expected row id is 1 because
        // this is the first insert into a fresh table.
        assertEquals(listOf(Widget(1, widgetId, camera.absolutePath)), offMain { app.widgetsDB.getWidgets() })
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(event).resultCode)
        // getViewFor returns the views the provider last pushed for that id, so the name and
        // colour shown must come from the saved configuration.
        val widgetView = shadowOf(widgetManager).getViewFor(widgetId)
        val name = widgetView.findViewById<TextView>(R.id.widget_folder_name)!!
        assertEquals("Camera", name.text.toString())
        assertEquals(Color.RED, name.currentTextColor)
    }

    @Test
    fun removingAWidgetDeletesItFromTheDatabase() {
        // A row for widget id 7 is stored first. The provider then receives the deletion broadcast
        // for that id, and the test polls for up to ten seconds until the table is empty.
        offMain { app.widgetsDB.insertOrUpdate(Widget(null, 7, File(storage, "DCIM").absolutePath)) }
        MyWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        waitFor { offMain { app.widgetsDB.getWidgets() }.isEmpty() }
    }

    @Test
    fun theCroppedImageBecomesTheHomeScreenWallpaper() {
        val event = startWallpaperScreen()
        // Pressing save opens a dialog whose radio group lists the places to apply the image.
        // Clicking the child at index HOME_SCREEN picks the home screen.
        FixWallpaperEvent.handleMenuItemClick(event, event.binding.setWallpaperToolbar.menu.findItem(R.id.save))
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<RadioGroup>(com.welbetor.genralpart.R.id.dialog_radio_group)!!
        choices.getChildAt(FixWallpaperEvent.HOME_SCREEN).performClick()
        waitFor { event.isFinishing }
        val wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        // The crop window keeps the screen's shape inside the 40x80 image
        val screen = app.resources.displayMetrics
        // The source is 40 wide by 80 tall. The saved crop must match the display's
        // width-to-height ratio within 0.05, and its centre stays red because every source pixel
        // is red.
        assertEquals(screen.widthPixels.toFloat() / screen.heightPixels, wallpaper.width.toFloat() / wallpaper.height, 0.05f)
        assertEquals(Color.RED, wallpaper.getPixel(wallpaper.width / 2, wallpaper.height / 2))
        // Only the system flag gets a bitmap; the lock screen keeps none.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun leavingTheWallpaperScreenChangesNothing() {
        val event = startWallpaperScreen()
        // Going back finishes the screen without any wallpaper having been set.
        event.onBackPressedDispatcher.onBackPressed()
        assertTrue(event.isFinishing)
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    /** Another app hands an image over with "use as" (ATTACH_DATA). */
    private fun startWallpaperScreen(): FixWallpaperEvent {
        // A 40x80 all-red PNG in the cache directory is the image handed over, so any crop of it
        // keeps the red colour.
        val file = File(app.cacheDir, "red.png")
        file.outputStream().use { out ->
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // A file URI with the generic image type, as sent with ATTACH_DATA.
        val intent = Intent(Intent.ACTION_ATTACH_DATA).setClass(app, FixWallpaperEvent::class.java).setDataAndType(Uri.fromFile(file), "image/*")
        val event = Robolectric.buildActivity(FixWallpaperEvent::class.java, intent).setup().get()
        // The crop view loads its image asynchronously and wholeImageRect stays null until it has.
        // Saving before that point would have nothing to crop.
        waitFor { event.binding.cropImageView.wholeImageRect != null }
        return event
    }

    private fun folderNames(grid: RecyclerView): Set<String> {
        // measure and layout at 320x1000 make the RecyclerView attach its child views; without a
        // layout pass childCount stays zero.
        grid.measure(0, 0)
        grid.layout(0, 0, 320, 1000)
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.dir_name)!!.text.toString() }.toSet()
    }

    /**
     * Relies on the grid having been laid out by folderNames. first throws NoSuchElementException
     * when no cell shows that name.
     */
    private fun cellOf(grid: RecyclerView, name: String) =
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.findViewById<TextView>(R.id.dir_name)!!.text.toString() == name }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        // join waits for the worker thread to end, so the value it stored is visible once join
        // returns.
        val thread = Thread { result = block() }
        thread.start()
        thread.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Each round idles the main looper, checks the condition, then sleeps 20 ms. The 10-second
     * deadline allows about 500 rounds before the test fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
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
        // Writes a real 4x4 JPEG and inserts a files row with its path and the image media type,
        // which is all the fake provider later returns to queries.
        folder.mkdirs()
        val file = File(folder, name)
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        }
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
    }
}
