/*
 * Starts the splash several times within one test and follows where the launch routing sends it:
 * home on the first launch, and the offer page on the third. The offer-page tests build that page
 * from the routed intent and then check its feature list, price text, purchase flow and close
 * button. Launches within one test build on each other, which is what moves the routing from home
 * to the offer page.
 */
package ads

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.welbetor.gallery.pro.events.SwashEvent
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The splash hands over to the launch routing, which opens home or the offer page. */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val home = "com.welbetor.gallery.pro.events.PrimaryEvent"

    @Before
    fun installedFromTheStore() {
        // Each test starts as a Play Store install, with the installer set before any launch.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
    }

    private fun idle(duration: Duration = Duration.ofMillis(600)) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /**
     * nextStartedActivity removes and returns the oldest recorded start, so each call consumes
     * one; with none recorded, the non-null return type makes the call throw.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** One start of the app: the splash, then the screen the routing picks. */
    private fun launch(): Intent {
        // setup drives the splash through create to resume, and idle lets it hand over to the
        // routing.
        Robolectric.buildActivity(SwashEvent::class.java).setup()
        idle()
        return nextStarted()
    }

    /** The third launch, past the two ad-free ones, opens the offer page (offer type 2). */
    private fun openOfferPage(): OfferPageActivity {
        launch()
        launch()
        // Each earlier launch already consumed its own start, so this intent is the third launch's
        // target alone.
        val intent = launch()
        assertEquals(OfferPageActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(OfferPageActivity::class.java, intent).setup().get()
        idle()
        return page
    }

    @Test
    fun firstLaunchGoesHome() {
        assertEquals(home, launch().component!!.className)
    }

    @Test
    fun launchPastTheAdFreeLimitOpensTheOfferPageWithFeaturesAndPrice() {
        val page = openOfferPage()
        val features = page.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(4, features.adapter!!.itemCount)
        val first = features.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("No ads", first.findViewById<TextView>(R.id.feature_title)!!.text.toString())
        // The price comes from the product details that billing returned for the offer product.
        assertEquals("Subscription: $4.99, cancel anytime", page.findViewById<TextView>(R.id.hintText).text.toString())
        assertEquals("Start free trial", page.findViewById<TextView>(R.id.actionButton).text.toString())
        // Not the first launch: the page can be closed, and "try limited version" is hidden.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.backButton).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.headerText).visibility)
    }

    @Test
    fun buyingStartsThePurchaseAndThePaidAnswerLeadsHome() {
        val page = openOfferPage()
        val buy = page.findViewById<View>(R.id.actionButton)
        assertTrue(buy.isEnabled)
        buy.performClick()
        idle()
        // pendingSku records the product of the launched purchase flow, here the offer page's
        // yearly product.
        assertEquals("gallery_premium_yearly", BillingClient.pendingSku)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.progressBar).visibility)
        // While the purchase is pending, progress is shown and the buy button is hidden.
        assertEquals(View.INVISIBLE, buy.visibility)

        // Answering the pending purchase as paid lets the page route home and finish itself.
        BillingClient.answerPendingPurchase(true)
        idle()
        assertEquals(home, nextStarted().component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun closingTheOfferLeadsHome() {
        val page = openOfferPage()
        page.findViewById<View>(R.id.backButton).performClick()
        idle()
        assertEquals(home, nextStarted().component!!.className)
        assertTrue(page.isFinishing)
    }
}
