/*
 * Checks that VIEW intents for a local image and a local video are matched by the manifest to
 * PhotoEvent and VideoEvent. Each screen must open that one file as its page, with the file name
 * as the toolbar title. A VIEW intent for a file that does not exist must instead finish the
 * screen and leave no page. The helper open first asserts that the intent resolves to the expected
 * class, then starts it and polls the main looper until page is set.
 */
package com.welbetor.gallery.pro.events

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.welbetor.gallery.pro.rubble.PhotoRubble
import com.welbetor.gallery.pro.rubble.VideoRubble
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoVideoEventTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aViewIntentForAnImageOrAVideoOpensItAlone() {
        val folder = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val image = File(folder, "shared.jpg")
        // A real 4x4 JPEG is written so the image screen gets a decodable file; the video
        // assertions check only the path and the title.
        image.outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        val video = File(folder, "shared.mp4").apply { writeBytes(ByteArray(64) { 1 }) }

        val photo = open(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(image), "image/jpeg"), PhotoEvent::class.java)
        assertEquals(image.absolutePath, (photo.page as PhotoRubble).medium.path)
        assertEquals("shared.jpg", photo.binding.fragmentViewerToolbar.title)

        val player = open(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(video), "video/mp4"), VideoEvent::class.java)
        assertEquals(video.absolutePath, (player.page as VideoRubble).medium.path)
        assertEquals("shared.mp4", player.binding.fragmentViewerToolbar.title)
    }

    @Test
    fun aViewIntentForAMissingFileCloses() {
        val missing = File(Environment.getExternalStorageDirectory(), "Download/gone.jpg")
        val event = Robolectric.buildActivity(PhotoEvent::class.java, Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(missing), "image/jpeg")).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper so posted work runs; the assertions
        // below run either way and fail if the screen never finished.
        while (!event.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(event.isFinishing)
        assertEquals(null, event.page)
    }

    /** The system picks the screen from the manifest's VIEW filters, which is then started with the intent. */
    private fun <T : PhotoVideoEvent> open(intent: Intent, expected: Class<T>): T {
        // The resolved class names are the failure message, so a mismatch shows which activities
        // the filters did pick.
        val resolved = app.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
        assertTrue(resolved.toString(), expected.name in resolved)
        val event = Robolectric.buildActivity(expected, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Returns after 10 seconds even with no page, and the caller's cast of page then fails.
        while (event.page == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return event
    }
}
