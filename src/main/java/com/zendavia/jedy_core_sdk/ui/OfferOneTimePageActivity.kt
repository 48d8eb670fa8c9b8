/*
 * Shows a one-time purchase offer and then hands navigation to AdManager. Its
 * InAppPurchaseViewModel comes from a ViewModelLazy fed by three ActivityViewModelProvider
 * objects. loadOfferPageLayout runs once the activity is created, and observeBillingConnection
 * runs once it is started. The view fields are internal lateinit, so reading one before it is
 * assigned throws UninitializedPropertyAccessException.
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
import app.offer.ActivityViewModelProvider
import app.offer.InAppPurchaseViewModel
import app.offer.loadOfferPageLayout
import app.offer.observeBillingConnection

class OfferOneTimePageActivity : AppCompatActivity() {

    companion object {
        val ARG_FROM_SPLASH_SCREEN = OfferOneTimePageActivity::class.java.name +".ARG_FROM_SPLASH_SCREEN"

        /**
         * Builds the launch Intent; openNextScreen reads the flag back and uses false when it is
         * absent.
         */
        fun create(context: Context, fromSplashScreen: Boolean) : Intent {
            return Intent(context, OfferOneTimePageActivity::class.java).apply {
                putExtra(ARG_FROM_SPLASH_SCREEN, fromSplashScreen)
            }
        }
    }

    /**
     * Each provider is cast to the function type ViewModelLazy expects in its slot (store,
     * factory, extras), which is why the unchecked cast is suppressed. The model is created on the
     * first read and cached after that.
     */
    @Suppress("UNCHECKED_CAST")
    private val billingViewModel: InAppPurchaseViewModel by ViewModelLazy(
        InAppPurchaseViewModel::class,
        ActivityViewModelProvider(this, 1) as () -> ViewModelStore,
        ActivityViewModelProvider(this, 0) as () -> ViewModelProvider.Factory,
        ActivityViewModelProvider(this, 2) as () -> CreationExtras,
    )

    internal val viewModel: InAppPurchaseViewModel get() = billingViewModel

    internal lateinit var offerOneTimePageSwipeToRefresh: SwipeRefreshLayout
    internal lateinit var offerOneTimePageCloseBtn: ImageButton
    internal lateinit var offerOneTimePagePurchaseBtn: Button
    internal lateinit var progressBar: ProgressBar

    internal lateinit var titleText: TextView
    internal lateinit var offerOneTimePagePurchaseAmountText: TextView
    internal lateinit var priceText: TextView

    internal lateinit var offerOneTimePageFeaturesList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each block is suspended while the lifecycle is below its state, so the layout load
        // starts before billing is observed.
        lifecycleScope.launchWhenCreated {
            loadOfferPageLayout()
        }
        lifecycleScope.launchWhenStarted {
            observeBillingConnection()
        }
    }

    // Every view the page looks up is in its layout, so a lookup never gives null here.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    internal fun openNextScreen() {
        viewModel.purchaseFlag.value = true
        AdManager.getInstance(this).apply {
            // The third argument is always false here, whereas OfferPageActivity passes its
            // manual-start extra in that place.
            nextStep(this@OfferOneTimePageActivity, intent.getBooleanExtra(ARG_FROM_SPLASH_SCREEN, false), false)
        }
    }

}
