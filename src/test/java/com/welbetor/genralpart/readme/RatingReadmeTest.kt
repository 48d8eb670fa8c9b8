/*
 * Opens the rating dialog from the about screen, taps a star and then the rate button. Five stars
 * start a store view intent for the app, close the dialog and mark the app as rated. Two stars
 * open the feedback screen and also close the dialog.
 */
package com.welbetor.genralpart.readme

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.welbetor.genralpart.R
import com.welbetor.genralpart.events.InfoEvent
import com.welbetor.genralpart.events.OpinionEvent
import com.welbetor.genralpart.extensions.getBaseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RatingReadmeTest {

    /** Opens the rating dialog from the about screen, taps the given star and then the rate button. */
    private fun rate(star: Int): Pair<InfoEvent, Dialog> {
        // Built without intent extras, unlike the about screen in InfoEventTest.
        val event = Robolectric.buildActivity(InfoEvent::class.java).setup().get()
        event.findViewById<View>(R.id.txt_rate)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The star is chosen before the rate button is tapped.
        dialog.findViewById<View>(star)!!.performClick()
        dialog.findViewById<View>(R.id.txt_rate)!!.performClick()
        return event to dialog
    }

    @Test
    fun fiveStarsOpenTheStore() {
        val (event, dialog) = rate(R.id.rate_star_5)
        val store = shadowOf(event).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent uses the market: scheme with the app's package as its id.
        assertEquals("market://details?id=com.welbetor.gallery.pro", store.dataString)
        assertFalse(dialog.isShowing)
        // Rating with five stars sets wasAppRated in the config.
        assertTrue(event.getBaseConfig().wasAppRated)
    }

    @Test
    fun twoStarsOpenFeedback() {
        val (event, dialog) = rate(R.id.rate_star_2)
        assertEquals(OpinionEvent::class.java.name, shadowOf(event).nextStartedActivity.component!!.className)
        assertFalse(dialog.isShowing)
    }
}
