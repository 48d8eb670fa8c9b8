package ads

import ads.admob.AdPlaceholderView
import android.os.Looper
import android.view.View
import billing.PurchaseState
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openScreen(): BannerScreen = Robolectric.buildActivity(BannerScreen::class.java).setup().get().also { idle() }

    @Test
    fun bannerSlotShowsThePlaceholderAndHidesOnNoFill() {
        val screen = openScreen()
        assertTrue(screen.shownInSlot.any { it is AdPlaceholderView })
        assertEquals(0, screen.binding.layBanner.childCount)
        assertEquals(View.GONE, screen.binding.layBanner.visibility)
    }

    @Test
    fun actionBehindAnInterstitialRunsWhenNoneLoads() {
        val screen = openScreen()
        var ran = false
        screen.showInterstitialAd(screen, Callable<Void> { ran = true; null })
        // An interstitial is asked for first; the action follows its "no fill".
        assertFalse(ran)
        idle()
        assertTrue(ran)
    }

    @Test
    fun paidStateShowsNoAd() {
        @Suppress("UNCHECKED_CAST")
        (PurchaseManager.getInstance().purchaseStatus as MutableStateFlow<Any>).value = SuccessResult(PurchaseState.PURCHASED)
        val screen = openScreen()
        assertTrue(screen.shownInSlot.isEmpty())
        assertEquals(View.GONE, screen.binding.layBanner.visibility)
        var ran = false
        screen.showInterstitialAd(screen, Callable<Void> { ran = true; null })
        assertTrue(ran)
    }

    @Test
    fun consentIsAppliedToTheAdSdksAndTheSdkStarts() {
        UserMessagingPlatform.setConsentStatusForTest(ConsentInformation.ConsentStatus.OBTAINED)
        try {
            openScreen()
            val mintegral = MBridgeSDKFactory.getMBridgeSDK()
            assertEquals(1, mintegral.consentStatus)
            assertEquals(false, mintegral.doNotTrack)
            assertEquals(true, VunglePrivacySettings.gdprOptIn)
            assertEquals(true, VunglePrivacySettings.ccpaOptIn)
            val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ad_config", 0)
            assertNotNull(preferences.getString(AdConfig.KEY_SDK_STARTED_AT, null))
        } finally {
            UserMessagingPlatform.setConsentStatusForTest(ConsentInformation.ConsentStatus.NOT_REQUIRED)
        }
    }
}
