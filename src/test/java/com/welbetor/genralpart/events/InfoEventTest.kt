/*
 * Opens the about screen with an app name, a version and a component package. It then taps invite,
 * privacy and feedback, and checks the intent each tap starts.
 */
package com.welbetor.genralpart.events

import android.content.Intent
import android.view.View
import com.welbetor.genralpart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoEventTest {

    private fun openAbout(): InfoEvent {
        // app_name also becomes the subject of the invite message checked below.
        val intent = Intent(Intent.ACTION_VIEW).putExtra("app_name", "Gallery").putExtra("app_version_name", "2.1.1")
        // The package set here is the id that appears in the store link of the invite text.
        intent.setClassName("com.welbetor.gallery.pro", InfoEvent::class.java.name)
        return Robolectric.buildActivity(InfoEvent::class.java, intent).setup().get()
    }

    private fun tap(event: InfoEvent, id: Int): Intent {
        event.findViewById<View>(id)!!.performClick()
        // nextStartedActivity returns the most recently started intent and removes it from the
        // shadow's record.
        return shadowOf(event).nextStartedActivity
    }

    @Test
    fun inviteSharesTheStorePageThroughAChooser() {
        val event = openAbout()
        val chooser = tap(event, R.id.txt_invite)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Gallery", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The invite text carries the store page link for the package set in openAbout.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id=com.welbetor.gallery.pro"))
    }

    @Test
    fun privacyOpensThePolicyPage() {
        val view = tap(openAbout(), R.id.txt_privacy)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.galleryapp.example/privacy-policy/", view.dataString)
    }

    @Test
    fun feedbackOpensTheFeedbackScreen() {
        val next = tap(openAbout(), R.id.ll_feedback)
        assertEquals(OpinionEvent::class.java.name, next.component!!.className)
    }
}
