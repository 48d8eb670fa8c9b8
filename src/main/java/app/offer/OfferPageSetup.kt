/*
 * Builds the offer page for the SDK's layout variant: it inflates the matching layout, colors the
 * status bar and stores the views in the activity's fields. The text setters, button visibility
 * and click listeners read those fields, so the lookups must finish first. The list and text
 * coroutines start once the activity is created, and four state collectors run only while it is
 * started.
 */
package app.offer

import adapters.OfferListAdapter
import android.util.TypedValue
import androidx.lifecycle.lifecycleScope
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import coresdk.CoreSdk
import kotlinx.coroutines.launch

suspend fun offerPageSetup(activity: OfferPageActivity){
    // An empty variant selects the base layout; otherwise the variant is a suffix, e.g. "blue"
    // gives zendavia_activity_offer_page_blue.
    CoreSdk.getInstance().getLayoutVariant().let { modifier ->
        val layoutName = if (modifier.isEmpty()) {
            "zendavia_activity_offer_page"
        } else {
            "zendavia_activity_offer_page_$modifier"
        }
        // getIdentifier returns 0 when no layout has this name, so every variant the SDK returns
        // needs a matching layout resource.
        val layoutId =
            activity.resources.getIdentifier(layoutName, "layout", activity.packageName)
        activity.setContentView(layoutId)
        // The status bar takes the color of a theme attribute
        val tv = TypedValue()
        // resolveRefs is true, so a reference to a color resource is followed and tv.data holds
        // the color value itself.
        activity.theme.resolveAttribute(2130968902, tv, true)
        val colorPrimary = tv.data
        activity.window.statusBarColor = colorPrimary
        activity.offerPageSwipeToRefresh = activity.findViewById(R.id.swipeRefresh)
        activity.offerPageCloseBtn = activity.findViewById(R.id.backButton)
        activity.offerPagePurchaseBtn = activity.findViewById(R.id.actionButton)
        activity.progressBar = activity.findViewById(R.id.progressBar)
        activity.offerPageTryLimitedVersionBtn = activity.findViewById(R.id.headerText)
        activity.offerPageTermsPrivacyAgreeText = activity.findViewById(R.id.footerText)
        activity.hintText = activity.findViewById(R.id.hintText)
        activity.offerPageSubscriptionAutoRenewText = activity.findViewById(R.id.bodyText)
        activity.offerPageFeaturesList = activity.findViewById(R.id.recyclerView)
        activity.lifecycleScope.launchWhenCreated {
            termsPrivacyTextSetter(activity)
        }
        activity.lifecycleScope.launchWhenCreated {
            autoRenewTextSetter(activity)
        }
        activity.offerPageSwipeToRefresh.isEnabled = false
        // A plain launch suffices here because lifecycleStateLauncher itself waits for the CREATED
        // state.
        activity.lifecycleScope.launch {
            lifecycleStateLauncher(activity)
        }
        // Feature rows follow the same suffix rule as the page layout, so one variant styles both.
        val featureLayout = if (modifier.isEmpty()) {
            "zendavia_item_offer_feature"
        } else {
            "zendavia_item_offer_feature_$modifier"
        }

        val resFeatureLayout = activity.resources.getIdentifier(
            featureLayout,
            "layout",
            activity.packageName
        )

        // Kept in a local so offerPageListCoroutine feeds the same adapter instance the list
        // shows.
        val offerPageAdapter = OfferListAdapter(resFeatureLayout)
        activity.offerPageFeaturesList.adapter = offerPageAdapter
        activity.lifecycleScope.launchWhenCreated {
            offerPageListCoroutine(offerPageAdapter, activity)
        }
        // The three buttons share one listener class and differ only in displayMode: 0 for
        // purchase, 1 for the limited-version button, 2 for close.
        activity.offerPagePurchaseBtn.setOnClickListener(OfferClickListener(activity = activity,
            displayMode = 0)
        )
        activity.offerPageTryLimitedVersionBtn.setOnClickListener(OfferClickListener(activity = activity,
            displayMode = 1)
        )
        activity.offerPageCloseBtn.setOnClickListener(OfferClickListener(activity = activity,
            displayMode = 2)
        )
        // Each collector gets its own coroutine because collect suspends until its flow ends,
        // which would hold back any collector placed after it.
        activity.lifecycleScope.launchWhenStarted {
            collectPurchaseState(activity)
        }
        activity.lifecycleScope.launchWhenStarted {
            collectRestoreState(activity)
        }
        activity.lifecycleScope.launchWhenStarted {
            collectTrialState(activity)
        }
        activity.lifecycleScope.launchWhenStarted {
            collectPriceState(activity)
        }
    }
}
