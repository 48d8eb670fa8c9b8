/*
 * Shows the general purchase offer and then hands navigation to AdManager, passing along how the
 * screen was reached. The launch Intent carries two boolean extras, which openNextScreen reads
 * back with false as the default. The PurchaseViewModel comes from a ViewModelLazy fed by three
 * ActivityViewModelSource objects, and offerPageSetup receives the activity once it reaches
 * CREATED. getHintText builds the caption under the buy button from the billing product's type and
 * price.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.AdManager
import androidx.appcompat.app.AppCompatActivity
import app.offer.ActivityViewModelSource
import app.offer.PurchaseViewModel
import app.offer.offerPageSetup
import com.android.billingclient.api.SkuDetails
import com.zendavia.jedy_core_sdk.R

class OfferPageActivity : AppCompatActivity() {

    companion object {
        val ARG_FIRST_LAUNCH = OfferPageActivity::class.java.name +".ARG_FIRST_LAUNCH"
        val ARG_FROM_SPLASH_SCREEN = OfferPageActivity::class.java.name +".ARG_FROM_SPLASH_SCREEN"
        val ARG_MANUAL_START = OfferPageActivity::class.java.name +".ARG_MANUAL_START"

        /**
         * Only the splash and manual-start extras are set here.
         */
        fun create(context: Context, fromSplashScreen: Boolean, isManualStart: Boolean) : Intent {
            return Intent(context, OfferPageActivity::class.java).apply {
                putExtra(ARG_FROM_SPLASH_SCREEN, fromSplashScreen)
                putExtra(ARG_MANUAL_START, isManualStart)
            }
        }

        /** The line under the buy button: what the product costs and how it is paid. */
        fun getHintText(context: Context, details: SkuDetails): String =
            if (details.type == "subs") {
                context.getString(R.string.offer_hint_subscription, details.price)
            } else {
                context.getString(R.string.offer_hint_one_time, details.price)
            }
    }

    /**
     * Each source is cast to the function type that ViewModelLazy's slot needs: store, factory,
     * then extras. The model is built on first access and then cached.
     */
    @Suppress("UNCHECKED_CAST")
    private val genericViewModel: PurchaseViewModel by ViewModelLazy(
        PurchaseViewModel::class,
        ActivityViewModelSource(this, 1) as () -> ViewModelStore,
        ActivityViewModelSource(this, 0) as () -> ViewModelProvider.Factory,
        ActivityViewModelSource(this, 2) as () -> CreationExtras,
    )

    internal val viewModel: PurchaseViewModel get() = genericViewModel

    internal lateinit var offerPageSwipeToRefresh: SwipeRefreshLayout
    internal lateinit var offerPageCloseBtn: ImageButton
    internal lateinit var offerPagePurchaseBtn: Button
    internal lateinit var progressBar: ProgressBar

    internal lateinit var offerPageTryLimitedVersionBtn: TextView
    internal lateinit var offerPageTermsPrivacyAgreeText: TextView
    internal lateinit var hintText: TextView
    internal lateinit var offerPageSubscriptionAutoRenewText: TextView

    internal lateinit var offerPageFeaturesList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The setup block waits until the lifecycle reaches CREATED and is paused whenever the
        // lifecycle drops below it.
        lifecycleScope.launchWhenCreated {
            offerPageSetup(this@OfferPageActivity)
        }
    }

    // Every view the page looks up is in its layout, so a lookup never gives null here.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    internal fun openNextScreen() {
        // The loading flag is set before the navigation call is made.
        viewModel.loadingFlag.value = true
        AdManager.getInstance(this).apply {
            nextStep(
                context = this@OfferPageActivity,
                fromSplashScreen = intent.getBooleanExtra(ARG_FROM_SPLASH_SCREEN, false),
                isManualStart = intent.getBooleanExtra(ARG_MANUAL_START, false)
            )
        }
    }

}
