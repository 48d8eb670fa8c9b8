package com.welbetor.gallery.pro

import imageloader.ImageLoader
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric keeps one class loader for many tests, while the app expects a new process at each
 * start: the image loader's process singleton is cleared before each Application is created.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ImageLoader.singleton = null
    }
}
