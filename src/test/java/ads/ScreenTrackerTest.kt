/*
 * Opens the about screen, then checks that a screen_view was logged under the screen's simple
 * class name and that AdFacade now holds that same activity.
 */
package ads

import com.welbetor.genralpart.events.InfoEvent
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ScreenTrackerTest {
    // Activities get real activity contexts, with a display, as on a device (the banner's size).
    @Before
    fun activityContexts() {
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    @After
    fun plainContexts() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    @Test
    fun openingAScreenLogsItsName() {
        val screen = Robolectric.buildActivity(InfoEvent::class.java).setup().get()
        // The analytics stand-in writes each event it is given to the log (tag FA).
        val events = ShadowLog.getLogsForTag("FA").map { it.msg }
        // Passing events.toString() as the message prints every FA log line when the check fails.
        assertTrue(events.toString(), events.any { it.contains("screen_view") && it.contains("screen_name=InfoEvent") })
        // The === check requires the very same activity instance, not just an equal one.
        assertTrue(AdFacade.activityRef?.get() === screen)
    }
}
