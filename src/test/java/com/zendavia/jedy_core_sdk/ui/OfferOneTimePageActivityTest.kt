/*
 * Walks the launch flow to the one-time offer page, then checks the page's countdown, its two
 * prices and its exit. Three splash launches, with the Play Store set as installer, yield the
 * intent that builds the page itself. Fake time moves only through idle, so the page's ticks and
 * delayed steps run only when the test lets time pass.
 */
package com.zendavia.jedy_core_sdk.ui

import android.os.Looper
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welbetor.gallery.pro.events.SwashEvent
import com.zendavia.jedy_core_sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The one-time offer counts its 24 hours down and leaves when they are over. */
@RunWith(RobolectricTestRunner::class)
class OfferOneTimePageActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * idleFor moves the fake clock forward and runs every main-looper task that falls due within
     * the span.
     */
    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun countsDownAndLeavesAtZero() {
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        // The server asks for the one-time offer at launch (offer type 3).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("launch_offer_type" to "ONE_TIME_OFFER"))
        // nextStartedActivity removes the oldest unread intent, so each round reads one intent,
        // and only the third round's intent is kept.
        val intent = (1..3).map {
            Robolectric.buildActivity(SwashEvent::class.java).setup()
            idle(Duration.ofMillis(600))
            shadowOf(app).nextStartedActivity
        }.last()
        assertEquals(OfferOneTimePageActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(OfferOneTimePageActivity::class.java, intent).setup()
        val page = controller.get()
        idle(Duration.ofMillis(100))
        val timer = page.findViewById<TextView>(R.id.title)
        val start = timer.text.toString()
        // The pattern accepts 23:59:50 to 23:59:59, so the check holds whether one second or
        // several have been counted before the read.
        assertTrue(start, start.matches(Regex("23:59:5\\d")))
        // These are the fixed prices that BillingClient's querySkuDetailsAsync gives: $4.99 for
        // subscriptions and $19.99 for other products.
        assertEquals("$4.99", page.findViewById<TextView>(R.id.price).text.toString())
        assertEquals("$19.99", page.findViewById<TextView>(R.id.subtitle).text.toString())

        idle(Duration.ofSeconds(2))
        assertNotEquals(start, timer.text.toString())

        // The day passes with the page in the background; back on screen, it leaves.
        controller.pause().stop()
        // A full day of fake time passes while the page is stopped, and the exit is expected only
        // after start and resume.
        idle(Duration.ofHours(24))
        controller.start().resume()
        idle(Duration.ofMillis(100))
        assertEquals("com.welbetor.gallery.pro.events.PrimaryEvent", shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }
}
