/*
 * Tests the rate-us prompt, the star-rating sheet and the exit dialog. promptAfterLaunches runs
 * five splash launches with RATE_US as the launch offer, builds the home screen, and returns the
 * prompt fragment that screen added, with no started intent left in the queue. rateInSheet and the
 * exit test show their fragment on a bare AppCompatActivity instead. Fake time moves only through
 * idle, and each started intent is taken from Robolectric's queue once, oldest first.
 */
package com.zendavia.jedy_core_sdk.ui

import ads.AdManager
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welbetor.gallery.pro.events.PrimaryEvent
import com.welbetor.gallery.pro.events.SwashEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Rate-us after enough launches, the rating sheet, and the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class RateUsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(duration: Duration = Duration.ofMillis(600)) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun drainStarted() {
        // Reads until the queue is empty, so a later assertNull(nextStarted()) sees only intents
        // started after this call.
        while (nextStarted() != null) Unit
    }

    /** Launches with offer type 0 until rate-us is due (two ad-free launches, then three); it shows on the home screen. */
    private fun promptAfterLaunches(): RateUsDialogFragment {
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("launch_offer_type" to "RATE_US"))
        repeat(5) { n ->
            val splash = Robolectric.buildActivity(SwashEvent::class.java).setup().get()
            idle()
            if (n < 4) {
                // Only the first four splash screens must lack the prompt. The fifth launch is
                // left unchecked.
                assertNull(splash.supportFragmentManager.findFragmentByTag(RateUsDialogFragment.TAG))
            }
        }
        // The loop reads no started intents, so home is built from the oldest one still queued.
        // drainStarted then drops the rest.
        val home = Robolectric.buildActivity(PrimaryEvent::class.java, nextStarted()).setup().get()
        idle()
        drainStarted()
        // The cast throws when the fragment is missing, so every caller fails here if rate-us is
        // not due.
        return home.supportFragmentManager.findFragmentByTag(RateUsDialogFragment.TAG) as RateUsDialogFragment
    }

    private fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun rateInThePromptOpensTheStore() {
        val dialog = promptAfterLaunches()
        assertTrue(dialog.dialog!!.isShowing)
        dialog.binding.rateButton.performClick()
        idle()
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.welbetor.gallery.pro", store.dataString)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theLaunchFlowOffTheSplashLeavesTheScreenOpen() {
        val home = promptAfterLaunches().requireActivity() as AppCompatActivity
        // Runs the flow from the home screen rather than the splash. Nothing may start, and the
        // home screen must stay open.
        AdManager.getInstance(home).launchFlow(home, false, false)
        idle()
        assertFalse(home.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun laterDismissesThePrompt() {
        val dialog = promptAfterLaunches()
        dialog.binding.laterButton.performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertNull(nextStarted())
    }

    private fun rateInSheet(stars: Float): Intent {
        val activity = host()
        val sheet = RateUsBottomSheetDialogFragment.create()
        sheet.show(activity.supportFragmentManager, RateUsBottomSheetDialogFragment.TAG)
        idle()
        assertFalse(sheet.binding.rateButton.isEnabled)
        // setRating fires the rating listener with fromUser false, so the button has to respond to
        // a rating set in code as well.
        sheet.binding.ratingBar.rating = stars
        assertTrue(sheet.binding.rateButton.isEnabled)
        sheet.binding.rateButton.performClick()
        idle()
        assertFalse(sheet.isAdded)
        // The !! fails the test if the click started nothing.
        return nextStarted()!!
    }

    @Test
    fun fiveStarsOpenTheStore() {
        val store = rateInSheet(5f)
        assertEquals("market://details?id=com.welbetor.gallery.pro", store.dataString)
    }

    @Test
    fun fewerStarsOpenTheFeedbackMail() {
        val mail = rateInSheet(3f)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("support.gallery@galleryapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // For a 3-star rating the text must contain "3 / 5", so a value written as "3.0 / 5" would
        // not match.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("3 / 5"))
    }

    @Test
    fun exitInTheExitDialogFinishesTheScreen() {
        val activity = host()
        val exit = ExitDialogFragment.create()
        exit.show(activity.supportFragmentManager, ExitDialogFragment.TAG)
        idle()
        exit.binding.exitButton.performClick()
        // There is no idle before this check, so finish must be called within the click itself.
        assertTrue(activity.isFinishing)
    }
}
