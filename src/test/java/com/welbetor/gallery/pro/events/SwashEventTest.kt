/*
 * Checks that the application class is MyGalleria and how SwashEvent responds to the install
 * source. When an installer is recorded, the screen shows its layout with the app name, opens no
 * dialog and stores SIDELOADING_FALSE. When none is recorded, it shows a dialog in place of the
 * layout and stores SIDELOADING_TRUE.
 */
package com.welbetor.gallery.pro.events

import android.widget.TextView
import com.welbetor.gallery.pro.MyGalleria
import com.welbetor.gallery.pro.R
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.helpers.BaseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SwashEventTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun applicationStarts() {
        assertTrue(app is MyGalleria)
    }

    @Test
    fun storeInstallShowsTheSplashAndGoesOn() {
        // The installer is recorded before the activity is built, so it is already in place when
        // setup runs.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val splash = Robolectric.buildActivity(SwashEvent::class.java).setup().get()
        assertEquals("Gallery", splash.findViewById<TextView>(R.id.txt_name)!!.text.toString())
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(BaseConfig.SIDELOADING_FALSE, app.getBaseConfig().appSideloadingStatus)
    }

    @Test
    fun sideloadedInstallStopsAtTheNotice() {
        val splash = Robolectric.buildActivity(SwashEvent::class.java).setup().get()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(BaseConfig.SIDELOADING_TRUE, app.getBaseConfig().appSideloadingStatus)
        // The layout was never inflated, so the name view is absent.
        assertNull(splash.findViewById<TextView?>(R.id.txt_name))
    }
}
