/*
 * Builds the one-time offer page. It picks the page layout and the list-item layout from the SDK's
 * variant suffix, binds the views into activity fields and attaches the feature list adapter. It
 * then starts coroutines that fill the list and react to view-model flows. setContentView has to
 * run first, because findViewById only finds views in the layout that has been set.
 */
package app.offer

import android.graphics.Paint
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import adapters.OfferListAdapter
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import coresdk.CoreSdk

internal suspend fun OfferOneTimePageActivity.loadOfferPageLayout() {
    val themeSuffix = CoreSdk.getInstance().getLayoutVariant()
    // An empty suffix picks the base layout; a suffix "x" picks
    // zendavia_activity_offer_one_time_page_x.
    val layoutName = "zendavia_activity_offer_one_time_page${
        if (themeSuffix.isEmpty())
            ""
        else
            "_$themeSuffix"
    }"
    // getIdentifier resolves the built name at runtime and returns 0 when this package has no
    // layout of that name.
    setContentView(resources.getIdentifier(layoutName, "layout", packageName))

    offerOneTimePageSwipeToRefresh = findViewById(R.id.swipe_refresh)
    offerOneTimePageCloseBtn = findViewById(R.id.back_button)
    offerOneTimePagePurchaseBtn = findViewById(R.id.upgrade_button)
    progressBar = findViewById(R.id.progress_bar)
    // Looked up but not kept
    val trialDescription: TextView = findViewById(R.id.trial_description)
    titleText = findViewById(R.id.title)
    offerOneTimePagePurchaseAmountText = findViewById(R.id.subtitle)
    priceText = findViewById(R.id.price)
    offerOneTimePageFeaturesList = findViewById(R.id.recycler_view)
    // The swipe-to-refresh view stays bound but is disabled, so the gesture does nothing.
    offerOneTimePageSwipeToRefresh.isEnabled = false
    // OR-ing keeps the existing paint flags and adds a strikethrough to the amount text.
    offerOneTimePagePurchaseAmountText.paintFlags =
        offerOneTimePagePurchaseAmountText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    // The item layout follows the same suffix rule, so the suffix "dark" gives
    // zendavia_item_one_time_feature_dark.
    val featureLayout = "zendavia_item_one_time_feature${
        if (themeSuffix.isEmpty())
            ""
        else
            "_$themeSuffix"
    }"
    val featureLayoutId = resources.getIdentifier(featureLayout, "layout", packageName)
    val adapter = OfferListAdapter(featureLayoutId)
    offerOneTimePageFeaturesList.adapter = adapter
    // The adapter is filled once the activity reaches CREATED, and this work is cancelled along
    // with the lifecycle.
    lifecycleScope.launchWhenCreated {
        oneTimeOfferListCoroutine(adapter)
    }

    // Both buttons share one listener class, and the action number tells them apart.
    offerOneTimePagePurchaseBtn.setOnClickListener(
        OfferPageClickListener(
            activity = this,
            action = 0
        )
    )
    offerOneTimePageCloseBtn.setOnClickListener(
        OfferPageClickListener(
            activity = this,
            action = 1
        )
    )

    // Observing flows
    lifecycleScope.launchWhenStarted {
        // Purchase and close handling are suspend calls that receive this activity and run only
        // while it is started.
        offerPagePurchaseState(this@loadOfferPageLayout)
    }

    lifecycleScope.launchWhenStarted {
        offerPageCloseState(this@loadOfferPageLayout)
    }

    // Each flow gets its own collector with a distinct action number, and launchWhenStarted pauses
    // collection whenever the lifecycle is below STARTED.
    lifecycleScope.launchWhenStarted {
        viewModel.yearlyProducts.collect(
            OfferPageStateCollector(
            activity = this@loadOfferPageLayout,
            action = 2
            )
        )
    }

    lifecycleScope.launchWhenStarted {
        viewModel.lifetimeProducts.collect(
            OfferPageStateCollector(
                activity = this@loadOfferPageLayout,
                action = 3
            )
        )
    }

    lifecycleScope.launchWhenStarted {
        viewModel.purchaseFlagState.collect(
            OfferPageStateCollector(
                activity = this@loadOfferPageLayout,
                action = 4
            )
        )
    }

    lifecycleScope.launchWhenStarted {
        viewModel.pageState.collect(
            OfferPageStateCollector(
                activity = this@loadOfferPageLayout,
                action = 5
            )
        )
    }

    lifecycleScope.launchWhenStarted {
        viewModel.retryState.collect(
            OfferPageStateCollector(
                activity = this@loadOfferPageLayout,
                action = 6
            )
        )
    }

    lifecycleScope.launchWhenStarted {
        viewModel.planState.collect(
            OfferPageStateCollector(
                activity = this@loadOfferPageLayout,
                action = 7
            )
        )
    }
}
