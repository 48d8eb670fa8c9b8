/*
 * The feedback screen keeps submit disabled for a three-letter message and enables it for a longer
 * one. Submitting opens a chooser that wraps an ACTION_SENDTO mail intent. The message body sits
 * in that intent's URI, percent-encoded.
 */
package com.welbetor.genralpart.events

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.welbetor.genralpart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpinionEventTest {

    @Test
    fun aShortMessageCannotBeSentALongerOneOpensTheMailChooser() {
        val event = Robolectric.buildActivity(OpinionEvent::class.java).setup().get()
        val body = event.findViewById<EditText>(R.id.txt_body)!!
        val submit = event.findViewById<TextView>(R.id.txt_submit)!!

        // Three characters are not enough to enable submit.
        body.setText("abc")
        assertFalse(submit.isEnabled)

        body.setText("The slideshow skips videos")
        assertTrue(submit.isEnabled)
        submit.performClick()
        val chooser = shadowOf(event).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the mail intent in EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:support.gallery@galleryapp.example"))
        // The body is percent-encoded in the URI, so each space appears as %20.
        assertTrue(mail.dataString!!.contains("The%20slideshow%20skips%20videos"))
    }
}
