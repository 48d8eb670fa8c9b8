package com.welbetor.gallery.pro

import com.welbetor.genralpart.helpers.AppLockManager
import imageloader.ImageLoader
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric keeps one class loader for many tests, while the app expects a new process at each
 * start: the image loader's and the app lock's process singletons are cleared before each
 * Application is created.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ImageLoader.singleton = null
        AppLockManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
