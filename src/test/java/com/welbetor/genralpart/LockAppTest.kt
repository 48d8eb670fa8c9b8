/*
 * Starts LockApp as the Robolectric application. It checks that startup created the SDK, purchase
 * and ad singletons, and that the app lock locks once the process lifecycle reaches stop.
 */
package com.welbetor.genralpart

import ads.AdManagerHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.welbetor.genralpart.extensions.getAppLockManager
import com.welbetor.genralpart.extensions.getBaseConfig
import coresdk.CoreSdk
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import purchase.PurchaseManager

/** The Application starts: the SDK, purchases and ads are set up, and the app lock follows the process. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LockAppTest.App::class)
class LockAppTest {
    class App : LockApp() {
        override val isAppLockFeatureAvailable: Boolean = true
    }

    @Test
    fun applicationStarts() {
        // The application is created before the test body runs, so the singletons checked below
        // must already be set during startup.
        val app = RuntimeEnvironment.getApplication()
        assertNotNull(CoreSdk.instance)
        assertNotNull(PurchaseManager.instance)
        assertNotNull(AdManagerHolder.adManager)

        // Protection is switched on first, then the lock is unlocked, so the test starts from an
        // unlocked state.
        app.getBaseConfig().isAppPasswordProtectionOn = true
        val lock = app.getAppLockManager()
        lock.unlock()
        assertFalse(lock.isLocked())
        // The process lifecycle is a LifecycleRegistry, so the test can drive it; ON_START
        // followed by ON_STOP stands for the app going to the background.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertTrue(lock.isLocked())
    }
}
