/*
 * Picks a primary colour through the theme dialogs and checks that it is saved. The theme row
 * opens a list; item 2 opens a picker with two LineColorPicker rows, one for the palette and one
 * for its shades. Confirming saves the shade to the config, and a new instance of the screen shows
 * it on its toolbar with the theme named Custom.
 */
package com.welbetor.genralpart.events

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.MaterialToolbar
import com.welbetor.genralpart.R
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.watch.LineColorPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StylingEventTest {
    @Test
    fun pickedPrimaryColorIsSavedAndShownOnTheNextScreen() {
        val styling = Robolectric.buildActivity(StylingEvent::class.java).setup().get()
        styling.findViewById<View>(R.id.customization_theme_holder)!!.performClick()
        val choices = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 2 of the list opens the colour picker dialog once the looper is idled.
        shadowOf(choices.listView).performItemClick(2)
        shadowOf(Looper.getMainLooper()).idle()

        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The first palette entry is chosen, then the third shade; the shade's colour is read
        // before saving.
        picker.findViewById<LineColorPicker>(R.id.primary_line_color_picker)!!.getChildAt(0).performClick()
        val shades = picker.findViewById<LineColorPicker>(R.id.secondary_line_color_picker)!!
        shades.getChildAt(2).performClick()
        val picked = shades.getCurrentColor()
        // The chosen colour must differ from the stored one, otherwise the later equality would
        // not prove that anything was saved.
        assertNotEquals(picked, RuntimeEnvironment.getApplication().getBaseConfig().primaryColor)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(picked, styling.getBaseConfig().primaryColor)
        // A new instance reads the saved config: its toolbar background has the chosen colour and
        // the theme label reads Custom.
        val next = Robolectric.buildActivity(StylingEvent::class.java).setup().get()
        val toolbar = next.findViewById<MaterialToolbar>(R.id.customization_toolbar)
        assertEquals(picked, (toolbar!!.background as ColorDrawable).color)
        assertEquals("Custom", next.findViewById<TextView>(R.id.customization_theme)!!.text.toString())
    }
}
