/*
 * Checks the app lock from start to finish. Protection is set by calling integrityReadme as the
 * settings screen does and entering the PIN or pattern twice. comeBackFromTheBackground then stops
 * the host, moves the process lifecycle through start and stop, and resumes the host, which asks
 * for AppLockActivity. Wrong input sets the error title and keeps the lock screen open. Correct
 * input finishes it with RESULT_OK and unlocks. The last test checks a per-folder PIN through
 * handleLockedFolderOpening. enterPin taps the key views; drawPattern sends touch events across
 * the 3 by 3 grid.
 */
package com.welbetor.genralpart.events

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.andrognito.patternlockview.PatternLockView
import com.welbetor.genralpart.R
import com.welbetor.genralpart.extensions.appLockManager
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.handleLockedFolderOpening
import com.welbetor.genralpart.helpers.PROTECTION_PATTERN
import com.welbetor.genralpart.helpers.PROTECTION_PIN
import com.welbetor.genralpart.helpers.protectionHash
import com.welbetor.genralpart.readme.integrityReadme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The app lock: a protection is set, the app goes to the background, and the unlock screen guards the way back. */
@RunWith(RobolectricTestRunner::class)
class AppLockActivityTest {
    /**
     * Ordered by digit, so pinKeys[d] is the key view for digit d.
     */
    private val pinKeys = listOf(
        R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4,
        R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9
    )

    @Test
    fun pinLocksTheAppAfterTheBackground() {
        val host = Robolectric.buildActivity(StylingEvent::class.java).setup()
        setAppLock(host.get(), PROTECTION_PIN)
        val dialog = ShadowDialog.getLatestDialog()
        // The PIN is entered twice, once to set it and once to confirm it; only then is protection
        // on.
        enterPin(dialog.findViewById<View>(R.id.pin_lock_holder), "1234")
        enterPin(dialog.findViewById<View>(R.id.pin_lock_holder), "1234")
        assertTrue(host.get().getBaseConfig().isAppPasswordProtectionOn)

        val lock = comeBackFromTheBackground(host)
        val pinTab = lock.findViewById<View>(R.id.pin_lock_holder)
        enterPin(pinTab, "9999")
        // A wrong PIN changes the title to "Wrong PIN" and leaves the screen open and the lock
        // set.
        assertEquals("Wrong PIN", lock.findViewById<TextView>(R.id.pin_lock_title)!!.text.toString())
        assertFalse(lock.isFinishing)
        assertTrue(lock.appLockManager.isLocked())

        enterPin(pinTab, "1234")
        assertUnlocked(host, lock)
    }

    @Test
    fun patternLocksTheAppAfterTheBackground() {
        val host = Robolectric.buildActivity(StylingEvent::class.java).setup()
        setAppLock(host.get(), PROTECTION_PATTERN)
        val dialog = ShadowDialog.getLatestDialog()
        // Dots are numbered 0 to 8 row by row, so 0, 1, 2, 5, 8 runs across the top row and then
        // down the right column.
        drawPattern(dialog.findViewById<PatternLockView>(R.id.pattern_lock_view), listOf(0, 1, 2, 5, 8))
        drawPattern(dialog.findViewById<PatternLockView>(R.id.pattern_lock_view), listOf(0, 1, 2, 5, 8))
        assertEquals(PROTECTION_PATTERN, host.get().getBaseConfig().appProtectionType)

        val lock = comeBackFromTheBackground(host)
        val patternView = lock.findViewById<PatternLockView>(R.id.pattern_lock_view)
        // 0, 3, 6 is the left column, a different pattern from the one saved.
        drawPattern(patternView, listOf(0, 3, 6))
        assertEquals("Wrong pattern", lock.findViewById<TextView>(R.id.pattern_lock_title)!!.text.toString())
        assertFalse(lock.isFinishing)

        drawPattern(patternView, listOf(0, 1, 2, 5, 8))
        assertUnlocked(host, lock)
    }

    @Test
    fun protectedFolderAsksBeforeItOpens() {
        val host = Robolectric.buildActivity(StylingEvent::class.java).setup().get()
        val path = "/storage/emulated/0/DCIM/Private"
        // Protection is stored for this exact path, with the hash of 2468 as its PIN.
        host.getBaseConfig().addFolderProtection(path, protectionHash("2468"), PROTECTION_PIN)

        var opened: Boolean? = null
        // A path with no protection opens at once with true and shows no dialog.
        host.handleLockedFolderOpening("/storage/emulated/0/DCIM/Camera") { opened = it }
        assertEquals(true, opened)

        opened = null
        // A protected path first shows a question dialog and leaves the callback uncalled.
        host.handleLockedFolderOpening(path) { opened = it }
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        assertNull(opened)

        // Confirming the question opens the PIN dialog once the looper is idled.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog()
        // A wrong PIN leaves the callback uncalled; the correct one calls it with true.
        enterPin(confirm.findViewById<View>(R.id.pin_lock_holder), "1357")
        assertNull(opened)
        enterPin(confirm.findViewById<View>(R.id.pin_lock_holder), "2468")
        assertEquals(true, opened)
    }

    /** What the settings screen does with the protection dialog's answer. */
    private fun setAppLock(activity: Activity, type: Int) {
        // The callback's hash, type and success flag are written to the config the same way the
        // settings screen does.
        integrityReadme(activity, "", type) { hash, protectionType, success ->
            val config = activity.getBaseConfig()
            config.isAppPasswordProtectionOn = success
            config.appPasswordHash = hash
            config.appProtectionType = protectionType
        }
        // Idling lets the protection dialog show, so ShadowDialog.getLatestDialog returns it.
        idle()
    }

    /** The app goes to the background and comes back: the host asks for the unlock screen, which starts. */
    private fun comeBackFromTheBackground(host: ActivityController<StylingEvent>): AppLockActivity {
        // Pause and stop come first so that, after the process start and stop events, restart,
        // start and resume take the host back to the foreground.
        host.pause().stop()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        host.restart().start().resume()

        // Reading the request removes it from the shadow's queue; the lock screen is built from
        // that same intent so it gets the same extras.
        val started = shadowOf(host.get()).nextStartedActivityForResult
        assertEquals(AppLockActivity::class.java.name, started.intent.component!!.className)
        val lock = Robolectric.buildActivity(AppLockActivity::class.java, started.intent).setup().get()
        idle()
        return lock
    }

    private fun assertUnlocked(host: ActivityController<StylingEvent>, lock: AppLockActivity) {
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        assertFalse(lock.appLockManager.isLocked())
        // The lock request was already taken in comeBackFromTheBackground, so null means no
        // further request was made after unlocking.
        val request = shadowOf(host.get()).nextStartedActivityForResult
        assertNull(request)
        assertFalse(host.get().isFinishing)
    }

    private fun enterPin(pinTab: View?, pin: String) {
        // Subtracting '0' turns a digit character into its index: '4' - '0' gives 4, which selects
        // pinKeys[4].
        pin.forEach { pinTab!!.findViewById<View>(pinKeys[it - '0'])!!.performClick() }
        // pin_ok submits the digits entered so far.
        pinTab!!.findViewById<View>(R.id.pin_ok)!!.performClick()
    }

    private fun drawPattern(patternView: PatternLockView?, dots: List<Int>) {
        val view = patternView!!
        val time = SystemClock.uptimeMillis()
        dots.forEachIndexed { i, dot ->
            val x = (dot % 3 + 0.5f) * view.width / 3f
            val y = (dot / 3 + 0.5f) * view.height / 3f
            // The gesture starts with ACTION_DOWN on the first dot and goes on with ACTION_MOVE,
            // each event one millisecond later than the last.
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0))
        }
        // ACTION_UP, timed after the last move, ends the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + dots.size, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
