/*
 * Application subclass that sets up process-wide services once the app starts. onCreate checks the
 * English locale, may attach an app-lock observer, and registers a one-time context initializer.
 * It then creates the core SDK, which must exist before every requireCoreSdk call below, followed
 * by the purchase and analytics singletons. A remote config value finally decides whether ads,
 * screen tracking and Purchases are set up.
 */
package com.welbetor.genralpart

import ads.admob.AdManager
import ads.AdManagerHolder
import ads.AdProvider
import analytics.AnalyticsManager
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.welbetor.genralpart.advert.OpenAdvert
import com.welbetor.genralpart.extensions.checkUseEnglish
import com.welbetor.genralpart.extensions.getAppLockManager
import com.zendavia.jedy_core_sdk.data.models.RemoteConfigKey
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import coresdk.CoreSdk
import coresdk.requireCoreSdk
import initializer.AppInitializer
import purchase.PurchaseManager
import screens.ScreenNameRegistry
import startup.ContextInitializer
import startup.InitGuard
import ads.ActivityScreenTracker
import java.util.Locale

open class LockApp : OpenAdvert() {

    /**
     * Subclasses override this with true so that setupAppLockManager attaches the lock observer;
     * the base value leaves it off.
     */
    open val isAppLockFeatureAvailable: Boolean = false

    override fun onCreate() {
        super.onCreate()
        checkUseEnglish()
        setupAppLockManager()
        // getAndSet flips the flag and returns its old value, so only the first pass in the
        // process registers an initializer.
        if (!InitGuard.initialized.getAndSet(true)) {
            val initializer = ContextInitializer(this)
            if (AppInitializer.initialized.get()) {
                throw IllegalStateException("Already initialized")
            }
            // Only one initializer may ever be registered
            if (!AppInitializer.initializer.compareAndSet(null, initializer)) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }
        // Assigned before the blocks below, since each of them calls requireCoreSdk.
        CoreSdk.instance = CoreSdk(this)
        // Locking on the companion with a null check creates the manager only once, even if
        // onCreate runs again.
        synchronized(PurchaseManager) {
            if (PurchaseManager.instance == null) {
                PurchaseManager.instance = PurchaseManager(this, requireCoreSdk())
            }
        }
        synchronized(AnalyticsManager) {
            if (AnalyticsManager.instance == null) {
                val agents = requireCoreSdk().analyticsAgents()
                // With no agents the instance stays null, so a later onCreate tries again.
                if (agents.isEmpty()) {
                    Log.e("AnalyticsManager", "Manager was not initialized - agents were not specified")
                } else {
                    AnalyticsManager.instance = AnalyticsManager(this, agents)
                }
            }
        }
        // An empty remote value, or one that names no AdProvider constant, gives null. Locale.ROOT
        // keeps uppercasing independent of the device locale, as in Turkish.
        val adProvider = AdProvider.values().firstOrNull {
            // The remote value is read again for each constant; for example "admob" becomes
            // "ADMOB" and matches.
            it.name == requireCoreSdk().remoteConfig.getString(RemoteConfigKey.AD_PROVIDER).uppercase(Locale.ROOT)
        }
        // Only ADMOB sets up ads, screen tracking and Purchases; without a provider none is set up.
        when (adProvider) {
            null -> {}
            AdProvider.ADMOB -> {
                AdManagerHolder.adManager = AdManager(this, requireCoreSdk())
                registerActivityLifecycleCallbacks(ActivityScreenTracker(ScreenNameRegistry))
                Purchases.configure(
                    PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY").build()
                )
                // Failing to collect device identifiers is ignored
                try {
                    Purchases.sharedInstance.collectDeviceIdentifiers()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * ProcessLifecycleOwner reports start and stop for the whole process, not for single
     * activities.
     */
    private fun setupAppLockManager() {
        if (isAppLockFeatureAvailable) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                this.getAppLockManager()
            )
        }
    }
}
