/*
 * Exercises the settings screen SetupEvent through Robolectric, covering toggles and value
 * pickers, app password protection, settings export and import, and clearing of the recycle bin
 * and the cache. setUp registers FakeMediaStore, grants read and write permission and sets
 * all-files access for the app's uid. tearDown destroys MyIndexes so no indexed state leaks
 * between tests. Values are checked through app.config and getBaseConfig, so a second start() sees
 * what the first one stored. Clearing config.prefs stands in for a fresh install. The private
 * helpers repeat the image and polling helpers of the other screen tests, but here waitFor drains
 * the looper without advancing its clock.
 */
package com.welbetor.gallery.pro.events

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.recycleBin
import com.welbetor.gallery.pro.helpers.FakeMediaStore
import com.welbetor.gallery.pro.helpers.PRIORITY_VALIDITY
import com.welbetor.gallery.pro.helpers.ROTATE_BY_ASPECT_RATIO
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_LIST
import com.welbetor.gallery.pro.indexes.MyIndexes
import com.welbetor.genralpart.R
import com.welbetor.genralpart.events.AppLockActivity
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.internalStoragePath
import com.welbetor.genralpart.helpers.PROTECTION_PIN
import com.welbetor.genralpart.helpers.protectionHash
import java.io.File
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings screen, started as the home screen's menu starts it. */
@RunWith(RobolectricTestRunner::class)
class SetupEventTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The storage dir and the uid-to-package mapping are set before the app op, so a lookup by
        // uid and package finds the allowed mode.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(storage.absolutePath)
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
        val appOps = app.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @After
    fun tearDown() {
        MyIndexes.destroyInstance()
    }

    @Test
    fun theMenuItemOpensSettingsAndShowHiddenItemsBringsHiddenFoldersIn() {
        // One visible folder and one hidden by .nomedia, so the home screen starts with exactly
        // one directory.
        addImage(File(storage, "DCIM/Camera"), "a.jpg")
        val secret = File(storage, "Secret")
        addImage(secret, "s.jpg")
        File(secret, ".nomedia").createNewFile()

        val home = startHome()
        waitFor { home.dirs.size == 1 }
        // openSettings only starts an activity. The test captures that intent and builds
        // SetupEvent from it, so the screen runs as the menu launches it.
        PrimaryEvent.openSettings(home)
        val intent = shadowOf(home).nextStartedActivity
        val settings = Robolectric.buildActivity(SetupEvent::class.java, intent).setup().get()
        assertFalse(settings.binding.settingsShowHiddenItems.isChecked)
        // Clicking the row toggles its switch and stores showHiddenMedia.
        settings.binding.settingsShowHiddenItemsHolder.performClick()
        assertTrue(settings.binding.settingsShowHiddenItems.isChecked)
        assertTrue(app.config.showHiddenMedia)

        // A new home screen reads the stored setting and now includes the hidden folder.
        val again = startHome()
        waitFor { again.dirs.map { it.path }.contains(secret.absolutePath) }
    }

    @Test
    fun videoRowsToggleTheirSettingsAndKeepThemAfterARestart() {
        val settings = start().get()
        settings.binding.settingsAutoplayVideosHolder.performClick()
        settings.binding.settingsLoopVideosHolder.performClick()
        assertTrue(app.config.autoplayVideos)
        assertTrue(app.config.loopVideos)
        // Loop goes on and then off, so the restart checks one setting left on and one switched
        // back off.
        settings.binding.settingsLoopVideosHolder.performClick()
        assertFalse(app.config.loopVideos)

        // A new screen fills its switches from the stored values.
        val restarted = start().get()
        assertTrue(restarted.binding.settingsAutoplayVideos.isChecked)
        assertFalse(restarted.binding.settingsLoopVideos.isChecked)
    }

    @Test
    fun valuePickersStoreAndShowTheirValue() {
        val settings = start().get()
        settings.binding.settingsFileLoadingPriorityHolder.performClick()
        // Index 2 is the third radio button, and the assertions tie it to PRIORITY_VALIDITY and
        // its label. The label text assumes English strings.
        pickRadio(2)
        assertEquals(PRIORITY_VALIDITY, app.config.fileLoadingPriority)
        assertEquals("Avoid showing invalid files", settings.binding.settingsFileLoadingPriority.text.toString())

        settings.binding.settingsScreenRotationHolder.performClick()
        pickRadio(2)
        assertEquals(ROTATE_BY_ASPECT_RATIO, app.config.screenRotation)
        assertEquals("Aspect ratio", settings.binding.settingsScreenRotation.text.toString())
    }

    @Test
    fun appPasswordProtectionMakesTheAppAskOnReturn() {
        val host = start()
        host.get().binding.settingsAppPasswordProtectionHolder.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Switches the protection dialog to its PIN tab and idles so that tab's views are created
        // before keys are pressed.
        dialog.findViewById<ViewPager>(R.id.dialog_tab_view_pager)!!.currentItem = PROTECTION_PIN
        idle()
        // The same PIN is entered twice, once to set it and once to confirm it. The stored hash
        // must equal protectionHash of that PIN.
        enterPin(dialog.findViewById(R.id.pin_lock_holder), "1234")
        enterPin(dialog.findViewById(R.id.pin_lock_holder), "1234")
        assertTrue(app.getBaseConfig().isAppPasswordProtectionOn)
        assertEquals(protectionHash("1234"), app.getBaseConfig().appPasswordHash)
        assertTrue(host.get().binding.settingsAppPasswordProtection.isChecked)

        // Stops the screen, then moves the process lifecycle through start and stop to mimic the
        // app leaving the foreground. On return the screen starts AppLockActivity for a result.
        host.pause().stop()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        host.restart().start().resume()
        val asked = shadowOf(host.get()).nextStartedActivityForResult
        assertEquals(AppLockActivity::class.java.name, asked.intent.component!!.className)
    }

    @Test
    fun exportThenImportOnAFreshInstallRestoresTheSettings() {
        val config = app.config
        // Sets values of several kinds: booleans, ints and a string set. appSideloadingStatus is
        // set as well, because the export must leave it out.
        config.autoplayVideos = true
        config.screenRotation = ROTATE_BY_ASPECT_RATIO
        config.viewTypeFolders = VIEW_TYPE_LIST
        config.includedFolders = mutableSetOf("/storage/a", "/storage/b")
        app.getBaseConfig().appSideloadingStatus = 2

        val settings = start().get()
        settings.binding.settingsExportHolder.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The export dialog offers internal storage as its folder by default.
        assertEquals(app.internalStoragePath, dialog.findViewById<TextView>(R.id.export_settings_path)!!.text.toString())
        dialog.findViewById<TextView>(R.id.export_settings_filename)!!.text = ""
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // An empty filename is refused with a toast, and the dialog stays open.
        assertEquals(app.getString(R.string.filename_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.export_settings_filename)!!.text = "backup"
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The entered name "backup" is saved as backup.txt in the shown folder.
        val file = File(app.internalStoragePath, "backup.txt")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_exported_successfully) }
        assertFalse(file.readText().contains("app_sideloading_status"))

        // a fresh install: nothing stored
        config.prefs.edit().clear().commit()
        // With the prefs cleared, a new screen shows default values.
        val fresh = start().get()
        assertFalse(fresh.binding.settingsAutoplayVideos.isChecked)
        fresh.binding.settingsImportHolder.performClick()
        // Import opens a dialog, and the test bypasses it by handing the file path straight to
        // SetupEventDispatcher.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        SetupEventDispatcher(fresh, 0).invoke(file.absolutePath)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_imported_successfully) }
        assertTrue(config.autoplayVideos)
        assertEquals(ROTATE_BY_ASPECT_RATIO, config.screenRotation)
        assertEquals(VIEW_TYPE_LIST, config.viewTypeFolders)
        assertEquals(setOf("/storage/a", "/storage/b"), config.includedFolders)
        assertTrue(fresh.binding.settingsAutoplayVideos.isChecked)
        // The guarded key was never written to the file, so it keeps the value the cleared prefs
        // left.
        assertEquals(0, app.getBaseConfig().appSideloadingStatus)
    }

    @Test
    fun importIgnoresUnknownAndGuardedKeys() {
        val file = File(app.filesDir, "other.txt")
        // The file holds two guarded keys, one unknown key and one known key with a value that is
        // not a boolean. None of them is applied, so the import reports that it found no entries.
        file.writeText("app_sideloading_status=2\nwas_app_rated=true\nno_such_setting=1\nloop_videos=maybe\n")
        val settings = start().get()
        SetupEventDispatcher(settings, 0).invoke(file.absolutePath)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.no_entries_for_importing) }
        assertEquals(0, app.getBaseConfig().appSideloadingStatus)
        assertFalse(app.getBaseConfig().wasAppRated)
        assertFalse(app.config.loopVideos)
    }

    @Test
    fun emptyingTheRecycleBinRemovesItsFiles() {
        // A 2048-byte file at a nested path inside the recycle bin.
        val binned = File(app.recycleBin, "storage/DCIM/old.jpg")
        binned.parentFile!!.mkdirs()
        binned.writeBytes(ByteArray(2048))
        val settings = start().get()
        // The size label is computed in the background, so the test waits for it to show a
        // non-zero size before emptying.
        waitFor { settings.binding.settingsEmptyRecycleBinSize.text.toString() != app.getString(R.string.zero_bytes) }
        settings.binding.settingsEmptyRecycleBinHolder.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirming, the file is gone and the label reads "0 B".
        waitFor { !binned.exists() && settings.binding.settingsEmptyRecycleBinSize.text.toString() == "0 B" }
        // Clicking again with an empty bin only shows a toast.
        settings.binding.settingsEmptyRecycleBinHolder.performClick()
        assertEquals(app.getString(R.string.recycle_bin_empty), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clearingTheCacheEmptiesItAndShowsItsNewSize() {
        // A 4096-byte file inside a cache subfolder.
        val cached = File(app.cacheDir, "thumbs/old.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        // The platform's own formatting of zero bytes, so the comparison uses the same format as
        // the screen's label.
        val zero = Formatter.formatShortFileSize(app, 0)
        val settings = start().get()
        // The label starts empty until its background size computation finishes.
        waitFor { settings.binding.settingsClearCacheSize.text.toString().let { it.isNotEmpty() && it != zero } }
        settings.binding.settingsClearCacheHolder.performClick()
        waitFor { !cached.exists() && settings.binding.settingsClearCacheSize.text.toString() == zero }
    }

    /**
     * Runs the screen through to resumed and returns the controller so a test can drive the
     * lifecycle further.
     */
    private fun start(): ActivityController<SetupEvent> {
        val intent = Intent().setClassName(app, "com.welbetor.gallery.pro.events.SetupEvent")
        return Robolectric.buildActivity(SetupEvent::class.java, intent).setup()
    }

    private fun startHome(): PrimaryEvent = Robolectric.buildActivity(PrimaryEvent::class.java).setup().get()

    private fun pickRadio(index: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        // Clicks the radio at the given index in the latest dialog, then idles so the dialog's
        // callback stores and displays the choice.
        dialog.findViewById<android.widget.RadioGroup>(R.id.dialog_radio_group)!!.getChildAt(index).performClick()
        idle()
    }

    private fun enterPin(pinTab: View?, pin: String) {
        val keys = listOf(R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9)
        // Each digit maps to its key by subtracting '0', so '3' selects keys[3]. After the digits
        // it presses OK and idles.
        pin.forEach { pinTab!!.findViewById<View>(keys[it - '0'])!!.performClick() }
        pinTab!!.findViewById<View>(R.id.pin_ok)!!.performClick()
        idle()
    }

    /**
     * Runs every queued main-looper task without advancing the looper clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to ten seconds of wall time. The 20 ms sleeps let background threads post
        // results between drains, and a timeout throws an AssertionError.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) {
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun addImage(folder: File, name: String) {
        // Unlike the shared helper, this one always registers the file in the media store.
        folder.mkdirs()
        val file = File(folder, name)
        file.outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        }
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
    }
}
