package com.welbetor.gallery.pro

import com.welbetor.genralpart.helpers.AppLockManager
import imageloader.ImageLoader
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import purchase.PurchaseManager

/**
 * Robolectric keeps one class loader for many tests, while the app expects a new process at each
 * start: the process singletons (image loader, app lock, purchase manager, launch controller) are
 * cleared before each Application is created.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ImageLoader.singleton = null
        AppLockManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PurchaseManager.instance = null
        ads.AdManager.instance = null
    }
}
