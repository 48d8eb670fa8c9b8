package app.offer

import android.view.View
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import coresdk.CoreSdk

suspend fun trialButtonVisibility(activity: OfferPageActivity){
    // hide the limited-version button, or the close button on first launch or for premium users
    val isPremium = CoreSdk.getInstance().isPremium()
    // Exactly one button is hidden: limited-version for non-first-launch, non-premium users,
    // otherwise the close button.
    if(!activity.intent.getBooleanExtra(OfferPageActivity.ARG_FIRST_LAUNCH,false)
        && !isPremium){
        activity.offerPageTryLimitedVersionBtn.visibility = View.GONE
    } else {
        activity.offerPageCloseBtn.visibility = View.GONE
    }
}
