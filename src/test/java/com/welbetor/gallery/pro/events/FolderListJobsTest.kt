/*
 * Checks the folder list activity PrimaryEvent against a two-folder fixture. start writes a.jpg
 * and b.jpg to DCIM/Camera and s.jpg to Pictures/Screenshots, sets all-files access and builds the
 * activity. It then waits until both folders are listed and the refresh has ended. Tests open its
 * dialogs, action mode and pick results, then check the config, the favourites database or the
 * listed folders. camera and screens are set inside start, so a test reads them only after calling
 * it.
 */
package com.welbetor.gallery.pro.events

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.favoritesDB
import com.welbetor.gallery.pro.extensions.updateFavorite
import com.welbetor.gallery.pro.helpers.DIRECTORY
import com.welbetor.gallery.pro.helpers.FOLDER_MEDIA_CNT_BRACKETS
import com.welbetor.gallery.pro.helpers.FOLDER_STYLE_SQUARE
import com.welbetor.gallery.pro.helpers.SORT_BY_CUSTOM
import com.welbetor.gallery.pro.readme.ChangeFoldThumbReadme
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's remaining jobs: its folder dialogs, the pick intents and dragging folders into order. */
@RunWith(RobolectricTestRunner::class)
class FolderListJobsTest : GalleryScreenTest() {
    private lateinit var camera: File
    private lateinit var screens: File

    /**
     * Passing allFiles as false sets the all-files app op to MODE_IGNORED, which brings up the
     * access prompt.
     */
    private fun start(intent: Intent = screen("com.welbetor.gallery.pro.events.PrimaryEvent"), allFiles: Boolean = true): PrimaryEvent {
        camera = File(storage, "DCIM/Camera")
        screens = File(storage, "Pictures/Screenshots")
        addImage(camera, "a.jpg")
        addImage(camera, "b.jpg")
        addImage(screens, "s.jpg")
        grantAllFilesAccess(if (allFiles) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
        val event = Robolectric.buildActivity(PrimaryEvent::class.java, intent).setup().get()
        waitFor { event.dirs.size == 2 && !event.binding.directoriesRefreshLayout.isRefreshing }
        return event
    }

    /**
     * The result of rows is unused; the call only comes before the holder lookup. An unlisted path
     * gives index -1, and a missing holder fails at !!.
     */
    private fun folderView(event: PrimaryEvent, path: String): View {
        rows(event.binding.directoriesGrid)
        return event.binding.directoriesGrid.findViewHolderForAdapterPosition(event.dirs.indexOfFirst { it.path == path })!!.itemView
    }

    @Test
    fun theFolderListDropsFavouritesWhoseFilesAreGone() {
        val gone = File(storage, "DCIM/Camera/gone.jpg").absolutePath
        var favorites = listOf<String>()
        // Marks a path that is never written as a favourite, on a worker thread joined at once,
        // before the folder list starts.
        Thread { app.updateFavorite(gone, true); favorites = app.favoritesDB.getFavoriteRawPaths() }.apply { start() }.join()
        assertTrue(gone in favorites)
        start()
        // Loading the folders must remove the favourite of the missing file; the database is
        // polled from a fresh thread each time.
        waitFor { Thread { favorites = app.favoritesDB.getFavoriteRawPaths() }.apply { start() }.join(); gone !in favorites }
    }

    @Test
    fun folderThumbnailStyleDialogChangesTheFolderCells() {
        val event = start()
        // Constructing it shows the dialog; the lambda is what it calls back, here rebuilding the
        // folder adapter.
        ChangeFoldThumbReadme(event) { PrimaryEvent.resetAdapter(event) }
        val dialog = latestDialog()
        dialog.findViewById<RadioButton>(R.id.dialog_radio_folder_square)!!.isChecked = true
        dialog.findViewById<RadioButton>(R.id.dialog_radio_folder_count_brackets)!!.isChecked = true
        val sample = dialog.findViewById<View>(R.id.dialog_folder_sample_holder)!!.findViewById<TextView>(R.id.dir_name)!!
        // The sample cell follows the unsaved choices, so the brackets already show before the
        // positive button is pressed.
        assertTrue(sample.text.endsWith("(36)"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !dialog.isShowing }
        assertEquals(FOLDER_STYLE_SQUARE, event.config.folderStyle)
        assertEquals(FOLDER_MEDIA_CNT_BRACKETS, event.config.showFolderMediaCount)
        // Camera holds two images, so with brackets its cell reads Camera (2).
        assertTrue("Camera (2)" in texts(event.binding.directoriesGrid, R.id.dir_name))
    }

    @Test
    fun excludeDialogOffersTheParentFolder() {
        val event = start()
        folderView(event, screens.absolutePath).performLongClick()
        event.converter!!.actionItemPressed(R.id.cab_exclude)
        val dialog = latestDialog()
        val options = dialog.findViewById<RadioGroup>(R.id.exclude_folder_radio_group)!!
        // There are two choices: the folder itself and, at index 1, its parent Pictures.
        assertEquals(2, options.childCount)
        (options.getChildAt(1) as RadioButton).isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { event.config.excludedFolders.isNotEmpty() }
        assertEquals(setOf(screens.parent), event.config.excludedFolders)
        // Excluding Pictures also hides Screenshots inside it, so only Camera is left.
        waitFor { event.dirs.map { it.path } == listOf(camera.absolutePath) }
    }

    @Test
    fun deleteDialogWarnsAboutTheFilesOfTheFolder() {
        val event = start()
        folderView(event, camera.absolutePath).performLongClick()
        event.converter!!.actionItemPressed(R.id.cab_delete)
        val warning = latestDialog().findViewById<TextView>(R.id.message_warning)!!.text.toString()
        // The warning ends with the number of files in the folder, a.jpg and b.jpg.
        assertTrue(warning.endsWith("(2)"))
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { camera.absolutePath !in event.dirs.map { it.path } }
        // Only the chosen folder goes; Screenshots stays.
        assertTrue(screens.absolutePath in event.dirs.map { it.path })
    }

    @Test
    fun withoutAllFilesAccessTheAccessPromptsShow() {
        val event = start(allFiles = false)
        val prompt = latestDialog()
        assertEquals(app.getString(com.welbetor.genralpart.R.string.grant_all_files_description), prompt.findViewById<TextView>(R.id.grant_all_files_description)!!.text.toString())
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !prompt.isShowing }
        // The prompt's positive button leads to the system page for all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(event).nextStartedActivity.action)

        // Without all-files access, showing hidden folders raises its own prompt; dismissing it
        // with the negative button still turns the option on.
        PrimaryEvent.handleMenuItemClick(event, event.binding.directoriesToolbar.menu.findItem(R.id.temporarily_show_hidden))
        val hiddenPrompt = latestDialog()
        assertEquals(app.getString(R.string.hidden_all_files), hiddenPrompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        hiddenPrompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { event.config.temporarilyShowHidden }
    }

    @Test
    fun aPickIntentReturnsTheChosenImage() {
        // A GET_CONTENT request for images opens the folder list as a picker.
        val pick = screen("com.welbetor.gallery.pro.events.PrimaryEvent").setAction(Intent.ACTION_GET_CONTENT).setType("image/*")
        val event = start(pick)
        folderView(event, camera.absolutePath).performClick()
        // In pick mode a folder click starts the grid for a result, passing on the action and the
        // folder.
        val forResult = shadowOf(event).nextStartedActivityForResult
        assertEquals("com.welbetor.gallery.pro.events.DigitalEvent", forResult.intent.component!!.className)
        assertEquals(Intent.ACTION_GET_CONTENT, forResult.intent.action)
        assertEquals(camera.absolutePath, forResult.intent.getStringExtra(DIRECTORY))
        val chosen = Uri.fromFile(File(camera, "a.jpg"))
        // Answers that request as the grid would, with the chosen file's Uri; the folder list must
        // then finish with the same result.
        shadowOf(event).receiveResult(forResult.intent, Activity.RESULT_OK, Intent().setData(chosen))
        assertTrue(event.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(event).resultCode)
        assertEquals(chosen, shadowOf(event).resultIntent.data)
    }

    @Test
    fun draggedFoldersKeepTheirNewOrder() {
        val event = start()
        val before = event.dirs.map { it.path }
        // The long click opens action mode, in which the order command shows a drag handle on
        // every cell.
        folderView(event, before[0]).performLongClick()
        val converter = event.converter!!
        converter.actionItemPressed(R.id.cab_change_order)
        val grid = event.binding.directoriesGrid
        assertTrue(rows(grid).all { it.findViewById<View>(R.id.dir_drag_handle)!!.visibility == View.VISIBLE })
        // Moves the first folder onto the second; with two folders that is a full reversal.
        converter.dragCallback.onMove(grid, grid.findViewHolderForAdapterPosition(0)!!, grid.findViewHolderForAdapterPosition(1)!!)
        converter.finishActMode()
        // Ending action mode switches folder sorting to custom, and a refresh must keep the new
        // order.
        assertEquals(SORT_BY_CUSTOM, event.config.directorySorting)
        PrimaryEvent.onPullToRefresh(event)
        waitFor { event.dirs.map { it.path } == before.reversed() }
    }
}
