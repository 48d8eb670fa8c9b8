package com.welbetor.gallery.pro

import imageloader.ImageLoader
import purchase.PurchaseManager
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric keeps one class loader for many tests, while the app expects a new process at each
 * start: the process singletons (image loader, purchase manager, launch controller) are cleared
 * before each Application is created.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ImageLoader.singleton = null
        PurchaseManager.instance = null
        ads.AdManager.instance = null
    }
}
