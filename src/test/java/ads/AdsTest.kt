/*
 * Robolectric tests of ad behaviour on the about screen. They check that the banner slot gets a
 * placeholder and then empties on no fill, and that an interstitial's follow-up action runs after
 * a no-fill or at once when the user has paid. They also check where the viewer places ad pages,
 * and that consent reaches the ad SDKs. Each test opens its own screen through openScreen, and
 * tests that change process-wide state (purchase status, consent) restore it in finally.
 */
package ads

import ads.admob.AdPlaceholderView
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import billing.PurchaseState
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.welbetor.genralpart.R
import com.welbetor.genralpart.events.InfoEvent
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import com.welbetor.gallery.pro.util.ListUtils
import com.welbetor.gallery.pro.util.RemoteConfigManager
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import config.AdConfig
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import purchase.PurchaseManager
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    // Activities get real activity contexts, with a display, as on a device (the banner's size).
    @Before
    fun activityContexts() {
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    @After
    fun plainContexts() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    /**
     * Runs the main-looper tasks that are due now, so posted ad callbacks finish before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The about screen, a screen with a banner slot; what was put into the slot is kept. */
    private class Opened(val screen: InfoEvent, val slot: ViewGroup, val shownInSlot: List<View>)

    private fun openScreen(): Opened {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("app_name", "Gallery")
        intent.setClassName("com.welbetor.gallery.pro", InfoEvent::class.java.name)
        val controller = Robolectric.buildActivity(InfoEvent::class.java, intent).create()
        // The !! fails the test at once if the layout has no lay_banner view.
        val slot = controller.get().findViewById<ViewGroup>(R.id.lay_banner)!!
        val shownInSlot = ArrayList<View>()
        // The listener is installed after create but before start, so a view added during start or
        // resume and removed again is still recorded even though the slot ends empty.
        slot.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                shownInSlot.add(child)
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        // The screen is driven through the full visible lifecycle, as on a device, before idling.
        controller.start().postCreate(null).resume().visible()
        idle()
        return Opened(controller.get(), slot, shownInSlot)
    }

    @Test
    fun bannerSlotShowsThePlaceholderAndHidesOnNoFill() {
        val opened = openScreen()
        assertTrue(opened.shownInSlot.any { it is AdPlaceholderView })
        assertEquals(0, opened.slot.childCount)
        assertEquals(View.GONE, opened.slot.visibility)
    }

    @Test
    fun actionBehindAnInterstitialRunsWhenNoneLoads() {
        val screen = openScreen().screen
        var ran = false
        screen.showInterstitialAd(screen, Callable<Void> { ran = true; null })
        // An interstitial is asked for first; the action follows its "no fill".
        assertFalse(ran)
        idle()
        assertTrue(ran)
    }

    @Test
    fun paidStateShowsNoAd() {
        // PurchaseManager lives as long as the process, so the paid state is taken back after.
        @Suppress("UNCHECKED_CAST")
        val purchaseStatus = PurchaseManager.getInstance().purchaseStatus as MutableStateFlow<Any>
        // Set before the screen opens, so the screen sees the paid state from its first frame.
        purchaseStatus.value = SuccessResult(PurchaseState.PURCHASED)
        try {
            val opened = openScreen()
            assertTrue(opened.shownInSlot.isEmpty())
            assertEquals(View.GONE, opened.slot.visibility)
            var ran = false
            opened.screen.showInterstitialAd(opened.screen, Callable<Void> { ran = true; null })
            // No interstitial is asked for: the action runs at once.
            assertTrue(ran)
        } finally {
            purchaseStatus.value = SuccessResult(PurchaseState.NOT_PURCHASED)
        }
    }

    @Test
    fun theDefaultsPlaceTheViewersAdPagesAfterEveryFifthMedium() {
        // As the viewer places them among 10 media
        assertEquals(listOf(5, 11), ListUtils.calculateAdPositions(10, RemoteConfigManager.adInterval, emptySet()))
    }

    @Test
    fun consentIsAppliedToTheAdSdksAndTheSdkStarts() {
        // Consent is obtained before the screen opens, so the consent step at start applies it.
        UserMessagingPlatform.setConsentStatusForTest(ConsentInformation.ConsentStatus.OBTAINED)
        try {
            openScreen()
            val mintegral = MBridgeSDKFactory.getMBridgeSDK()
            assertEquals(1, mintegral.consentStatus)
            assertEquals(false, mintegral.doNotTrack)
            assertEquals(true, VunglePrivacySettings.gdprOptIn)
            assertEquals(true, VunglePrivacySettings.ccpaOptIn)
            // Only the presence of the start timestamp is checked, which shows the SDK was
            // started.
            val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ad_config", 0)
            assertNotNull(preferences.getString(AdConfig.KEY_SDK_STARTED_AT, null))
        } finally {
            // The not-required status is restored so later tests start without consent.
            UserMessagingPlatform.setConsentStatusForTest(ConsentInformation.ConsentStatus.NOT_REQUIRED)
        }
    }
}
