/*
 * A Robolectric lifecycle plugin that runs before each test's Application is set up. It nulls the
 * static singleton fields, using reflection where they are private, and replaces
 * ProcessLifecycleOwner's internal state with that of a process no activity has started.
 */
package com.welbetor.gallery.pro

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.welbetor.genralpart.helpers.AppLockManager
import imageloader.ImageLoader
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import purchase.PurchaseManager

/**
 * Robolectric keeps one class loader for many tests, while the app expects a new process at each
 * start: the process singletons (image loader, app lock, purchase manager, launch controller) are
 * cleared before each Application is created, and the process lifecycle starts over without the
 * observers that the last run's Application added.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ImageLoader.singleton = null
        // AppLockManager's instance field is not settable from here, so it is cleared by
        // reflection.
        AppLockManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PurchaseManager.instance = null
        ads.AdManager.instance = null
        freshProcessLifecycle()
    }

    private fun freshProcessLifecycle() {
        // A new LifecycleRegistry drops the old observers; zero counters with both sent flags true
        // describe a process with no started activity, so the first activity starts the process
        // lifecycle again.
        val owner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any) =
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("mRegistry", LifecycleRegistry(owner))
        set("mStartedCounter", 0)
        set("mResumedCounter", 0)
        set("mPauseSent", true)
        set("mStopSent", true)
    }
}
