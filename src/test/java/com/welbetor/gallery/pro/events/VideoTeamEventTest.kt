/*
 * Drives VideoTeamEvent, opened with a video's file Uri, through Robolectric's ShadowMediaPlayer.
 * It covers play and pause, drag seeking, stepping through the folder, mute, speed, brightness
 * gestures, remembered position, looping, error retry, fullscreen and sharing. setUp sorts by name
 * and creates two placeholder videos whose durations are registered with ShadowMediaPlayer, so the
 * player reports 60 and 90 seconds. Playback position moves with the main looper clock, so tests
 * start the screen with start, advance simulated time with idle(seconds) and feed synthetic
 * gestures through touch.
 */
package com.welbetor.gallery.pro.events

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.FakeMediaStore
import com.welbetor.gallery.pro.helpers.SORT_BY_NAME
import com.welbetor.gallery.pro.indexes.MyIndexes
import com.welbetor.gallery.pro.rubble.PlaybackSpeedRubble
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The video player as the viewer opens it: an Intent whose data is the video's file Uri. */
@RunWith(RobolectricTestRunner::class)
class VideoTeamEventTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var first: File
    private lateinit var second: File

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Sorting by name puts a.mp4 before b.mp4, which the next and previous assertions rely on.
        app.config.sorting = SORT_BY_NAME
        val camera = File(Environment.getExternalStorageDirectory(), "DCIM/Camera")
        // 60,000 ms and 90,000 ms are displayed as 01:00 and 01:30.
        first = addVideo(camera, "a.mp4", 60_000)
        second = addVideo(camera, "b.mp4", 90_000)
    }

    @After
    fun tearDown() {
        MyIndexes.destroyInstance()
    }

    @Test
    fun aVideoOpensPlaysAndPauseStopsThePosition() {
        val event = start(first).get()
        val holder = event.binding.bottomVideoTimeHolder
        assertEquals("a.mp4", event.binding.videoToolbar.title)
        assertEquals("01:00", holder.videoDuration.text.toString())
        assertTrue(event.player!!.isPlaying)
        // Six seconds of looper time advance playback. The seekbar counts whole seconds, and 5 or
        // 6 is accepted to allow for timing.
        idle(6)
        assertTrue(holder.videoSeekbar.progress in 5..6)
        assertEquals(String.format("00:%02d", holder.videoSeekbar.progress), holder.videoCurrTime.text.toString())

        holder.videoTogglePlayPause.performClick()
        assertFalse(event.player!!.isPlaying)
        val stoppedAt = event.player!!.currentPosition
        // Formats the paused position as seconds, so 6000 ms becomes "00:06". That label and the
        // position must not change over the next five seconds.
        val shown = String.format("00:%02d", stoppedAt / 1000)
        assertEquals(shown, holder.videoCurrTime.text.toString())
        idle(5)
        assertEquals(shown, holder.videoCurrTime.text.toString())
        assertEquals(stoppedAt, event.player!!.currentPosition)
    }

    @Test
    fun aDragOnTheTimeBarSeeks() {
        val event = start(first).get()
        val seekbar = event.binding.bottomVideoTimeHolder.videoSeekbar
        val y = seekbar.height / 2f
        // Presses at 20% of the bar, drags to 50% and releases at 60%. The landing second is
        // checked only within a loose range, then matched against the label and the player
        // position.
        touch(seekbar, MotionEvent.ACTION_DOWN, seekbar.width * 0.2f, y)
        touch(seekbar, MotionEvent.ACTION_MOVE, seekbar.width * 0.5f, y)
        touch(seekbar, MotionEvent.ACTION_UP, seekbar.width * 0.6f, y)
        shadowOf(Looper.getMainLooper()).idle()
        val target = seekbar.progress
        assertTrue("dragged to $target", target in 20..50)
        assertEquals(String.format("00:%02d", target), event.binding.bottomVideoTimeHolder.videoCurrTime.text.toString())
        assertEquals(target, event.player!!.currentPosition / 1000)
        // Seeking leaves the video playing.
        assertTrue(event.player!!.isPlaying)
    }

    @Test
    fun nextOpensTheFoldersNextVideo() {
        val event = start(first).get()
        // The folder's video list loads asynchronously.
        waitFor { event.folderVideos.size == 2 }
        val holder = event.binding.bottomVideoTimeHolder
        // On the first of two videos, next is enabled and previous is not.
        assertTrue(holder.videoNextFile.isEnabled)
        assertFalse(holder.videoPrevFile.isEnabled)

        holder.videoNextFile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("b.mp4", event.binding.videoToolbar.title)
        // The player's data source switches to the second file's Uri.
        assertEquals(DataSource.toDataSource(app, Uri.fromFile(second)), shadowOf(event.player).dataSource)
        assertEquals("01:30", holder.videoDuration.text.toString())
        waitFor { holder.videoPrevFile.isEnabled }
        assertFalse(holder.videoNextFile.isEnabled)
    }

    @Test
    fun muteSilencesAndUnmuteBringsTheSoundBack() {
        val event = start(first).get()
        val mute = event.binding.bottomVideoTimeHolder.videoToggleMute
        mute.performClick()
        // Mute sets both channels to 0, and unmuting restores 1.
        assertEquals(0f, shadowOf(event.player).leftVolume, 0f)
        assertEquals(0f, shadowOf(event.player).rightVolume, 0f)
        mute.performClick()
        assertEquals(1f, shadowOf(event.player).leftVolume, 0f)
    }

    @Test
    fun speedOneAndAHalfIsAppliedAndSaved() {
        val event = start(first).get()
        event.binding.bottomVideoTimeHolder.videoPlaybackSpeed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Finds the PlaybackSpeedRubble sheet by its TAG. Starting from 1.0, two fast clicks reach
        // 1.5, which implies steps of 0.25. One slow click then drops the speed to 1.25, and each
        // change is stored in config.
        val sheet = event.supportFragmentManager.findFragmentByTag(PlaybackSpeedRubble.TAG) as PlaybackSpeedRubble
        val faster = sheet.requireView().findViewById<View>(R.id.playback_speed_fast)!!
        faster.performClick()
        faster.performClick()
        assertEquals(1.5f, app.config.playbackSpeed, 0f)
        assertEquals(1.5f, event.speed, 0f)
        assertEquals("1.5x", event.binding.bottomVideoTimeHolder.videoPlaybackSpeed.text.toString())
        sheet.requireView().findViewById<View>(R.id.playback_speed_slow)!!.performClick()
        assertEquals(1.25f, app.config.playbackSpeed, 0f)
    }

    @Test
    fun aVerticalDragOnTheLeftChangesTheBrightness() {
        val event = start(first).get()
        val controller = event.binding.videoBrightnessController
        val before = event.window.attributes.screenBrightness
        val x = controller.width / 2f
        // Drags upward from 80% to 20% of the controller's height. The window brightness must rise
        // above its previous value, and slideInfo shows the level, then hides after two seconds.
        touch(controller, MotionEvent.ACTION_DOWN, x, controller.height * 0.8f)
        touch(controller, MotionEvent.ACTION_MOVE, x, controller.height * 0.5f)
        touch(controller, MotionEvent.ACTION_MOVE, x, controller.height * 0.2f)
        touch(controller, MotionEvent.ACTION_UP, x, controller.height * 0.2f)
        val after = event.window.attributes.screenBrightness
        assertTrue("brightness $before -> $after", after > 0f && after > before)
        assertTrue(event.binding.slideInfo.text.startsWith("Brightness: "))
        assertEquals(View.VISIBLE, event.binding.slideInfo.visibility)
        idle(2)
        assertEquals(View.GONE, event.binding.slideInfo.visibility)
    }

    @Test
    fun withRememberLastPositionOnReopeningResumes() {
        app.config.rememberLastVideoPosition = true
        val controller = start(first)
        // Twenty seconds of playback, then the full teardown, after which a reopened screen
        // resumes at 00:20 and keeps playing.
        idle(20)
        controller.pause().stop().destroy()

        val event = start(first).get()
        assertEquals("00:20", event.binding.bottomVideoTimeHolder.videoCurrTime.text.toString())
        assertEquals(20, event.player!!.currentPosition / 1000)
        assertTrue(event.player!!.isPlaying)
    }

    @Test
    fun settingsAndErrors() {
        // Without the setting the next opening starts over
        val controller = start(first)
        // Same twenty seconds as with the setting on, but the reopened screen starts at 0.
        idle(20)
        controller.pause().stop().destroy()
        assertEquals(0, start(first).get().player!!.currentPosition / 1000)

        // Loop setting
        app.config.loopVideos = true
        assertTrue(start(first).get().player!!.isLooping)

        // A video that can't be read shows the error view, which retries on a tap
        val broken = File(first.parentFile, "broken.mp4").apply { writeBytes(ByteArray(8)) }
        val event = start(broken).get()
        val error = event.binding.errorMessageHolder.errorMessage
        assertEquals(View.VISIBLE, error.visibility)
        // Registering media info for the broken file lets the retry prepare it, with a
        // three-second duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(broken)), ShadowMediaPlayer.MediaInfo(3_000, 0))
        error.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, error.visibility)
        assertEquals("00:03", event.binding.bottomVideoTimeHolder.videoDuration.text.toString())

        // No data: nothing to play
        val none = Robolectric.buildActivity(VideoTeamEvent::class.java, Intent(app, VideoTeamEvent::class.java)).setup().get()
        // With no data Uri, the activity finishes itself.
        assertTrue(none.isFinishing)
    }

    @Test
    fun aTapOnTheSideTogglesFullscreen() {
        val event = start(first).get()
        val side = event.binding.videoVolumeController
        // A tap on the volume-controller side turns on fullscreen, which hides the app bar and the
        // bottom controls.
        touch(side, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(side, MotionEvent.ACTION_UP, 10f, 10f)
        idle(1)
        assertTrue(event.isFullscreen)
        assertEquals(View.GONE, event.binding.videoAppbar.visibility)
        assertEquals(View.GONE, event.binding.bottomVideoTimeHolder.root.visibility)
        // The system bars brought back by the system bring the controls back
        VideoTeamEvent.onSystemBarsChanged(event, 0)
        assertFalse(event.isFullscreen)
        assertEquals(View.VISIBLE, event.binding.bottomVideoTimeHolder.root.visibility)
    }

    @Test
    fun theMenuSharesTheVideo() {
        val event = start(first).get()
        event.binding.videoToolbar.menu.performIdentifierAction(R.id.menu_share, 0)
        var started: Intent? = null
        // The chooser is started asynchronously, so the test polls until an activity is started.
        // The intent inside it must be ACTION_SEND with type video/mp4.
        waitFor { started = shadowOf(event).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        val shared = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("video/mp4", shared.type)
    }

    private fun start(file: File): ActivityController<VideoTeamEvent> {
        // Sets the file Uri as data, the way the viewer opens the player.
        val intent = Intent(app, VideoTeamEvent::class.java).setData(Uri.fromFile(file))
        val controller = Robolectric.buildActivity(VideoTeamEvent::class.java, intent).setup()
        // Runs tasks posted during setup, so the player state is settled when the test begins.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun addVideo(folder: File, name: String, durationMs: Int): File {
        folder.mkdirs()
        val file = File(folder, name)
        // Sixteen placeholder bytes only make the file exist. ShadowMediaPlayer serves the
        // duration registered for its Uri, with a preparation delay of 0 ms.
        file.writeBytes(ByteArray(16))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), ShadowMediaPlayer.MediaInfo(durationMs, 0))
        return file
    }

    private fun idle(seconds: Long) {
        // Advances the main looper clock, which runs delayed tasks and moves the shadow player's
        // position forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Uses the current uptime for both down and event time, with no meta state, and recycles
        // the event after dispatching it.
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to ten seconds of wall time, draining the looper each round without
        // advancing its clock. A timeout throws an AssertionError.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) {
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }
}
