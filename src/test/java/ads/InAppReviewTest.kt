/*
 * Drives the rate-us request on the home screen with remote-config defaults that choose the in-app
 * review, then checks that neither a dialog nor another activity appears. When enabled, the launch
 * counter kept in jedy_core_sdk preferences must be reset to 0, which shows the review path ran;
 * when disabled, nothing is asked.
 */
package ads

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welbetor.gallery.pro.events.PrimaryEvent
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Rate-us through the in-app review on the home screen: it completes without a screen and the app goes on. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun askForRating(state: String): AppCompatActivity {
        // Defaults are used when no fetched config exists, so they fix the rate-us mode and state
        // for this run.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("rate_us_mode" to "IN_APP_REVIEW", "rate_us_state" to state))
        // The storage permissions are granted before the home screen is built, so it starts with
        // access already given.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(PrimaryEvent::class.java).setup().get()
        // A count of 4 is written after setup, so it overwrites whatever the home screen's own
        // start did to the counter.
        app.getSharedPreferences("jedy_core_sdk", 0).edit().putInt("app_launch_count", 4).commit()
        AdManager.getInstance(app).showRateUsDelayed()
        // 600 ms of main-looper time lets the delayed rate-us request and the review task both
        // complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return host
    }

    @Test
    fun inAppReviewCompletesAndTheAppGoesOn() {
        val host = askForRating("ENABLED")
        // No dialog and no review screen: the review completed, the counter starts over.
        assertNull(host.supportFragmentManager.findFragmentByTag(RateUsDialogFragment.TAG))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(host.isFinishing)
        assertEquals(0, app.getSharedPreferences("jedy_core_sdk", 0).getInt("app_launch_count", -1))
    }

    @Test
    fun disabledRateUsAsksNothing() {
        val host = askForRating("DISABLED")
        assertNull(host.supportFragmentManager.findFragmentByTag(RateUsDialogFragment.TAG))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
