/*
 * The screens' single entry to ads and analytics. Every ad path first needs a manager in
 * AdManagerHolder and a user who is not PURCHASED; otherwise the banner slot is hidden or the done
 * callback runs at once. A banner is wrapped in a placement plus a listener that sets the slot's
 * visibility before the caller hears the outcome. An interstitial is gated by the pacing kept in
 * ads.AdManager and marked as shown once show is called. The screen references and the one-shot
 * start flow are passed through from elsewhere.
 */
package ads

import ads.admob.StateEmitter
import analytics.AnalyticsManager
import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import banner.BannerContainer
import billing.PurchaseManager
import billing.PurchaseState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.zendavia.jedy_core_sdk.data.models.InitialState
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import placement.AdPlacement
import placement.BannerAdType
import placement.PlacementConfig
import java.lang.ref.WeakReference

/** The screens' way to ads: banners and interstitials, none for a paying user. */
object AdFacade {

    /** False once the purchase state is PURCHASED. */
    fun adsAllowed(): Boolean {
        // Null when there is no purchase manager or no status yet, and that counts as allowed;
        // loading, errors, NOT_PURCHASED and PENDING allow ads too.
        val status = PurchaseManager.instance?.purchaseStatus?.value
        return !(status is SuccessResult && status.data == PurchaseState.PURCHASED)
    }

    /**
     * Asks the ad manager for a banner in the container's layout. Without an ad manager, for a
     * paying user, or when no banner fills, the slot is hidden.
     */
    fun showBanner(activity: AppCompatActivity, container: BannerContainer, listener: AdShowListener?) {
        val layout = container.layout
        val adManager = AdManagerHolder.adManager
        // Returns before any placement is built, so no request is made for a paying user or
        // without a manager.
        if (adManager == null || !adsAllowed()) {
            layout.visibility = View.GONE
            return
        }
        // The container's adUnitId is passed on unchanged, null included, with the size its
        // provider gives.
        val placement = AdPlacement(
            PlacementConfig(BannerAdType(container.settings.sizeProvider.size), container.settings.adUnitId),
            layout
        )
        // The caller's listener may be null; the slot's visibility is set first either way.
        val showListener = object : AdShowListener {
            override fun onAdLoaded() {
                layout.visibility = View.VISIBLE
                listener?.onAdLoaded()
            }

            override fun onAdFailedToLoad() {
                layout.visibility = View.GONE
                listener?.onAdFailedToLoad()
            }
        }
        // lifecycleScope cancels this request if the activity is destroyed before it ends.
        activity.lifecycleScope.launch {
            // Sizing the banner needs the activity's display; where the context has none the
            // banner cannot be built, and the slot is hidden as for no fill.
            try {
                adManager.showAd(activity, activity, placement, layout, showListener)
            } catch (e: UnsupportedOperationException) {
                showListener.onAdFailedToLoad()
            }
        }
    }

    /**
     * An interstitial, then [onDone]. Only an AppCompatActivity can host one, a paying user gets
     * none, and when none loads (or none is due yet) [onDone] runs at once.
     */
    fun showInterstitialAd(activity: Activity, ignoreInterval: Boolean, onDone: () -> Unit = {}) {
        val adManager = AdManagerHolder.adManager
        // The AppCompatActivity check also smart-casts activity for lifecycleScope and the ad
        // calls below.
        if (activity !is AppCompatActivity || adManager == null || !adsAllowed()) {
            onDone()
            return
        }
        activity.lifecycleScope.launch {
            // The pacing is kept by ads.AdManager, which is found from the activity and is not the
            // ads.admob.AdManager held in AdManagerHolder.
            val pacing = ads.AdManager.getInstance(activity)
            // When the interval has not passed, no load is tried and the ad counts as missing.
            val ad = if (pacing.isInterstitialIntervalPassed(ignoreInterval)) adManager.loadInterstitialAd(activity) else null
            if (ad == null) {
                onDone()
                return@launch
            }
            // Set before show, so both dismissal and a failure to show lead to onDone.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onDone()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    onDone()
                }
            }
            ad.show(activity)
            // Called right after show() without waiting for dismissal, so the interval counts from
            // the ad's start.
            pacing.markInterstitialShown()
        }
    }

    // Analytics and the screen on top.

    /** The activity on screen now, as the screen trackers report it. */
    val activityRef: WeakReference<Activity>? get() = ScreenTracking.activityRef

    /** The fragment on screen now, as the screen trackers report it. */
    val fragmentRef: WeakReference<Fragment>? get() = ScreenTracking.fragmentRef

    /**
     * The ad managers' start event: each collector gets InitialState once, then the flow ends, so
     * the steps of the consent and init sequence run one after the other.
     */
    val eventChannel: Flow<InitialState> = flow { StateEmitter().emitState(this) }

    /** One analytics event with one parameter; without analytics agents nothing is logged. */
    fun logEvent(event: String, paramName: String, value: String) {
        AnalyticsManager.instance?.logEvent(event, bundleOf(paramName to value))
    }

    /**
     * Forwards to logEvent unchanged.
     */
    fun trackEvent(event: String, paramName: String, value: String) {
        logEvent(event, paramName, value)
    }
}
