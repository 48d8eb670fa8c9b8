/*
 * Builds the feature titles for the offer pages by filtering a fixed list of five titles against a
 * resource array of premium-only flags.
 */
package util

import android.content.Context
import com.welbetor.gallery.pro.R

/** The features the offer pages list: those of the five that only premium has. */
object OfferListItems {
    private val TITLES = intArrayOf(
        R.string.jedy_apps_sdk_feature_title_1,
        R.string.jedy_apps_sdk_feature_title_2,
        R.string.jedy_apps_sdk_feature_title_3,
        R.string.jedy_apps_sdk_feature_title_4,
        R.string.jedy_apps_sdk_feature_title_5
    )

    @JvmStatic
    fun create(context: Context): ArrayList<String> {
        val premiumOnly = context.resources.getIntArray(R.array.jedy_apps_sdk_feature_premium_only)
        // A missing flag counts as premium-only: with flags [1, 0, 1], titles 1, 3, 4 and 5 are
        // kept and title 2 is dropped.
        return TITLES.filterIndexed { i, _ -> premiumOnly.getOrElse(i) { 1 } != 0 }
            .mapTo(ArrayList()) { context.getString(it) }
    }
}
