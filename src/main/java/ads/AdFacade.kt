package ads

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import banner.BannerContainer
import billing.PurchaseManager
import billing.PurchaseState
import com.welbetor.genralpart.utils.InterstitialsHelper
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.launch
import placement.AdPlacement
import placement.BannerAdType
import placement.PlacementConfig

/** The screens' way to ads: banners and interstitials, none for a paying user. */
object AdFacade {

    /** False once the purchase state is PURCHASED. */
    fun adsAllowed(): Boolean {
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
        if (adManager == null || !adsAllowed()) {
            layout.visibility = View.GONE
            return
        }
        val placement = AdPlacement(
            PlacementConfig(BannerAdType(container.settings.sizeProvider.size), container.settings.adUnitId),
            layout
        )
        activity.lifecycleScope.launch {
            adManager.showAd(activity, activity, placement, layout, object : AdShowListener {
                override fun onAdLoaded() {
                    layout.visibility = View.VISIBLE
                    listener?.onAdLoaded()
                }

                override fun onAdFailedToLoad() {
                    layout.visibility = View.GONE
                    listener?.onAdFailedToLoad()
                }
            })
        }
    }

    /** An interstitial with nothing to run after it; only an AppCompatActivity can host one. */
    fun showInterstitialAd(activity: Activity, ignoreInterval: Boolean) {
        if (activity is AppCompatActivity) {
            InterstitialsHelper.showInterstitial(activity) {}
        }
    }
}
