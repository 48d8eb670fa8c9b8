/*
 * Delegates to the AdManager instance obtained for this activity.
 */
package app.offer

import ads.AdManager
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity

internal suspend fun OfferOneTimePageActivity.observeBillingConnection() {
    AdManager.getInstance(this).observeConnection()
}
